import games.GamesChooserApplet;

import javax.swing.JFrame;

/**
 * Stands in for the applet host (a browser's Java plug-in or appletviewer), which Java 17 lacks:
 * it creates the applet, calls init and start, and shows it in a frame of the applet's size.
 */
public class AppletHost {

	public static void main(String[] args) {

		GamesChooserApplet applet = new GamesChooserApplet();
		applet.init();
		applet.start();

		JFrame frame = new JFrame("Games");
		frame.setSize(350, 75);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setVisible(true);

	}

}
