package games;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

/**
 * Drives the windows on the event thread as a user would: buttons, squares and menu items are
 * clicked, and modal dialogs are answered from another thread.
 */
public abstract class SwingTest {

	public interface Action {
		void run() throws Exception;
	}

	@AfterEach
	public void disposeWindows() throws Exception {
		onEdt(() -> {
			for (Frame frame : Frame.getFrames())
				frame.dispose();
		});
	}

	public static void onEdt(Action action) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static <T extends JFrame> T show(T game) throws Exception {
		onEdt(() -> game.setVisible(true));
		return game;
	}

	public static SwingEnvironment board(JFrame game) {
		return (SwingEnvironment)((BorderLayout)game.getContentPane().getLayout())
			.getLayoutComponent(BorderLayout.CENTER);
	}

	public static String message(SwingGame game) {
		return game.getMessageL().getText();
	}

	public static String turn(SwingGame game) {
		return game.getTurnDisplayL().getText();
	}

	/** Clicks the given squares in order, as a player would. */
	public static void click(JFrame game, int... rowCols) throws Exception {
		onEdt(() -> {
			for (int i = 0; i < rowCols.length; i += 2)
				board(game).getLocation(rowCols[i], rowCols[i + 1]).doClick(0);
		});
	}

	/** Fires the menu item with the given label, as choosing it from the menu does. */
	public static void menu(JFrame game, String label) throws Exception {
		onEdt(() -> find(game.getJMenuBar(), AbstractButton.class, label).doClick(0));
	}

	/** The first component of the type inside container, with the given text if text is not null. */
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component c : container instanceof JMenu ? ((JMenu)container).getMenuComponents()
				: container.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton)c).getText())))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container)c, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Waits on another thread for the next modal dialog, answers it with value and gives
	 * "title: message". Call before the action that shows the dialog.
	 */
	public static CompletableFuture<String> answer(Object value) {
		return CompletableFuture.supplyAsync(() -> {
			long end = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < end) {
				for (Window window : Window.getWindows()) {
					JOptionPane pane = window instanceof JDialog && window.isShowing()
						? find((JDialog)window, JOptionPane.class, null) : null;
					if (pane != null) {
						String seen = ((JDialog)window).getTitle() + ": " + pane.getMessage();
						// Set again while showing: the dialog resets its value when first shown.
						while (window.isShowing() && System.currentTimeMillis() < end) {
							SwingUtilities.invokeLater(() -> pane.setValue(value));
							pause();
						}
						return seen;
					}
				}
				pause();
			}
			return "no dialog";
		});
	}

	private static void pause() {
		try {
			Thread.sleep(50);
		}
		catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String answered(CompletableFuture<String> answer) throws Exception {
		return answer.get(15, TimeUnit.SECONDS);
	}

}
