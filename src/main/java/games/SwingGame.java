/*
 * Abstract game window that puts a board panel in the centre, a turn label and a message label
 * along the bottom, and File and Game menus on top. The constructor builds the labels before any
 * board exists, since a SwingEnvironment's constructor reads them through getMessageL and
 * getTurnDisplayL; a subclass then installs its board with addEnvironment. Every menu item routes
 * through actionPerformed, which picks the action by the item's text. Saving writes the board and
 * both labels to one file per board class, and opening reads them back in the same order and swaps
 * them into the window.
 */
package games;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

 public abstract class SwingGame extends JFrame
   implements Game, ActionListener {


   /**
    * When true, the File menu gets no Open Game or Save Game items; GamesChooserApplet passes true
    * and GamesChooser passes false.
    */
   private boolean fromApplet;

   private JLabel turnDisplayL;

   private JLabel messageL;

   /**
    * Board shown in the centre; set by addEnvironment and replaced by openGame and playAgain.
    */
   private SwingEnvironment environment;

   /**
    * Kept so openGame can remove and re-add the labels inside it.
    */
   private JPanel south;

   /**
    * Latest rules window, or null until Rules is first chosen; close() disposes it along with this
    * frame.
    */
   private JFrame rulesWindow;

   private Font fontMenu = new Font("Tahomma", Font.PLAIN, 10);

   private Font fontLabels = new Font("Serif", Font.BOLD, 14);

   /**
    * Patterns are checked left to right and the first match decides, so classes in games and its
    * subpackages, javax.swing, java.awt and the single listed packages are accepted, and the final
    * !* rejects any other class. A saved board is a JPanel, so its serialized form contains Swing
    * and AWT objects that these patterns must admit.
    */
   private static final ObjectInputFilter SAVED_GAME_FILTER =
      ObjectInputFilter.Config.createFilter(
         "games.**;javax.swing.**;java.awt.**;javax.accessibility.*;" +
         "java.beans.*;java.lang.*;java.util.*;sun.swing.*;!*");

   public SwingGame(String title, int pixelW, int pixelH,
      boolean fromApplet) {

      super(title);

      this.fromApplet = fromApplet;

      setSize(pixelW, pixelH);
      setResizable(false);
      setLocation(300, 175);
      // Closing the window does nothing by itself; WindowHandler sends it to close(), which asks
      // for confirmation before disposing.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      addWindowListener(new WindowHandler());

      setJMenuBar(bar());
      setLayout(new BorderLayout());
      // south() creates turnDisplayL and messageL here, before any subclass constructor body runs,
      // so a SwingEnvironment built afterwards can fetch them.
      add(south(), BorderLayout.SOUTH);

   }

   private JMenuBar bar() {

      JMenu fileMenu = new JMenu("File");
      fileMenu.setFont(fontMenu); 
      fileMenu.setForeground(Color.YELLOW);

      // The Close item is added in both cases, so the File menu is never empty.
      if (!fromApplet) {

         JMenuItem openItem = new JMenuItem("Open Game");
         openItem.setFont(fontMenu);
         openItem.setBackground(Color.RED);
         openItem.addActionListener(this);

         fileMenu.add(openItem);


         JMenuItem saveItem = new JMenuItem("Save Game");
         saveItem.setFont(fontMenu);
         saveItem.setBackground(Color.RED);
         saveItem.addActionListener(this);
         fileMenu.add(saveItem);

         fileMenu.addSeparator();

      }

      JMenuItem closeItem = new JMenuItem("Close");
      closeItem.setFont(fontMenu);
      closeItem.setBackground(Color.RED);
      closeItem.addActionListener(this);

      fileMenu.add(closeItem);


      JMenu gameMenu = new JMenu("Game");
      gameMenu.setFont(fontMenu);
      gameMenu.setForeground(Color.YELLOW);

      JMenuItem replayItem = new JMenuItem("Play again");
      replayItem.setFont(fontMenu);
      replayItem.setBackground(Color.RED);
      replayItem.addActionListener(this);
      gameMenu.add(replayItem);

      JMenuItem undoItem = new JMenuItem("Undo move");
      undoItem.setFont(fontMenu);
      undoItem.setBackground(Color.RED);
      undoItem.addActionListener(this);
      gameMenu.add(undoItem);

      JMenuItem rulesItem = new JMenuItem("Rules");
      rulesItem.setFont(fontMenu);
      rulesItem.setBackground(Color.RED);
      rulesItem.addActionListener(this);

      gameMenu.add(rulesItem);

      JMenuBar bar = new JMenuBar();
      bar.setBackground(Color.BLACK);
      bar.add(fileMenu);
      bar.add(gameMenu);

      return bar;

   }

   /**
    * Builds the bottom bar as a one-row, two-column grid with the turn label on the left and the
    * message label on the right; openGame re-adds them in this same order.
    */
   private JPanel south() {

      south = new JPanel();
      south.setBackground(Color.BLACK);
      south.setLayout(new GridLayout(1,2));

      turnDisplayL = new JLabel();
      turnDisplayL.setHorizontalAlignment(SwingConstants.CENTER);
      turnDisplayL.setFont(fontLabels);
      turnDisplayL.setForeground(Color.YELLOW);
      south.add(turnDisplayL);

      messageL = new JLabel();
      messageL.setHorizontalAlignment(SwingConstants.CENTER);
      messageL.setFont(fontLabels);
      messageL.setForeground(Color.YELLOW);
      south.add(messageL);

      return south;

   }

   private class WindowHandler extends WindowAdapter {

      public void windowClosing(WindowEvent e)  {

         close();

      }


   }

   /**
    * Dispatches on the action command, which for a JMenuItem defaults to its text, so each string
    * here must match a label set in bar(). Undo move only shows a message and changes no state.
    */
   public final void actionPerformed(ActionEvent e) {

      String menuString = e.getActionCommand();

      if      (menuString.equals("Open Game"))   openGame();
      else if (menuString.equals("Save Game"))   saveGame();
      else if (menuString.equals("Close"))       close();
      else if (menuString.equals("Play again"))  playAgain();
      else if (menuString.equals("Undo move"))  
      {
   
         messageL.setText("Your mistakes are fatal!");
   
      }
      else if (menuString.equals("Rules"))       openRules();
      else System.err.println("Error in JMenuBar");

    }

   /**
    * Disposes the rules window and this frame only when the user answers yes; answering no or
    * closing the dialog leaves both open.
    */
   private void close() {
   
      int choice = JOptionPane.showConfirmDialog(this, "Are you sure?",
         "To quit or not to quit", JOptionPane.YES_NO_OPTION,
         JOptionPane.QUESTION_MESSAGE);
   
      if(choice == JOptionPane.YES_OPTION)
      {
   
         if(rulesWindow != null) rulesWindow.dispose();
   
         dispose();
   
      }
   
   }

   /**
    * The file name comes from the board's runtime class, so each game type has one save slot: a
    * board of class pkg.Board loads from Saved Games/pkg.Board.dat, relative to the working
    * directory. A missing file lands in the IOException branch, showing No saved game and leaving
    * the current board in place.
    */
   private void openGame() {

      String fileName = "Saved Games/" + environment.getClass().getName() +
         ".dat";

      // The streams are closed on leaving the try, whether the load succeeds or fails.
      try (FileInputStream fileStream = new FileInputStream(fileName);
         ObjectInputStream inputStream = new ObjectInputStream(fileStream)) {

         // The filter must be set before the first readObject; it rejects any class outside the
         // allowed patterns with an InvalidClassException, which is an IOException caught below.
         inputStream.setObjectInputFilter(SAVED_GAME_FILTER);

         // Objects are read in the order saveGame wrote them: board, message label, turn label.
         // Nothing in the window changes until all three reads succeed.
         SwingEnvironment newEnvironment = 
            (SwingEnvironment)(inputStream.readObject());

         JLabel newMessageL = (JLabel)(inputStream.readObject());

         JLabel newTurnDisplayL = (JLabel)(inputStream.readObject());

         // Old components are removed before the new ones are added, and the labels go back turn
         // label first so they keep their left and right places.
         remove(environment);
         south.remove(messageL);
         south.remove(turnDisplayL);

         environment = newEnvironment;
         messageL = newMessageL;
         turnDisplayL = newTurnDisplayL;

         add(environment, BorderLayout.CENTER);
         south.add(turnDisplayL);
         south.add(messageL);

         environment.reReference(messageL, turnDisplayL);

         repaint();

       }
       catch(IOException error) {
       
          messageL.setText("No saved game");
          System.err.println(error.getMessage());
   
       }
       catch(ClassNotFoundException error) {
    
          messageL.setText("No saved game");
          System.err.println(error.getMessage());
    
       }

   }

   /**
    * Clearing the message first means the label written to the file is blank, and any earlier
    * error text is gone before the new attempt.
    */
   private void saveGame() {

      messageL.setText("");

      String fileName = "Saved Games/" + environment.getClass().getName() +
         ".dat";

      File file = new File("Saved Games");
      // Creates the Saved Games folder in the working directory; if it already exists mkdir
      // returns false, which is ignored, and a folder that cannot be made shows up as the
      // FileOutputStream error below.
      file.mkdir();

      // The streams are closed on leaving the try, whether the writes succeed or fail.
      try (FileOutputStream fileStream = new FileOutputStream(fileName);
         ObjectOutputStream outputStream = new ObjectOutputStream(fileStream)) {

         // This write order must match the read order in openGame.
         outputStream.writeObject(environment);
         outputStream.writeObject(messageL);
         outputStream.writeObject(turnDisplayL);

      }
      catch(IOException error) {
        
         messageL.setText("Couldn't save game");
         System.err.println(error.getMessage());

      }

   }

   /**
    * Rebuilds the board by reflection: it looks up a public constructor of the board's class
    * taking exactly this frame's runtime class and calls it with this frame. The old board is
    * removed first; if the lookup or the call throws, environment still refers to the old board,
    * and addEnvironment puts that one back while Couldn't restart is shown.
    */
   private void playAgain() {

      remove(environment);

      try {

         environment = environment.getClass()
            .getConstructor(getClass()).newInstance(this);

      }
      catch(Exception error) {

         messageL.setText("Couldn't restart");
         System.err.println(error.getMessage());

      }

      addEnvironment(environment);
      // Lays the new board out now; otherwise it stays unsized until some label's text changes.
      validate();

   }

   private void openRules() {

      // Each call makes a new window and disposes the one before, so close() has only the latest
      // to dispose.
      if(rulesWindow != null) rulesWindow.dispose();
      // HIDE_ON_CLOSE keeps the window object alive after the user closes it, so the next Rules
      // choice or close() can dispose it.
      rulesWindow = new JFrame("Rules");
      rulesWindow.setSize(300, 300);
      rulesWindow.setResizable(true);
      rulesWindow.setLocation(350, 225);
      rulesWindow.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
      rulesWindow.setLayout(new GridLayout(1,1));

      // Line wrapping by word and a horizontal scrollbar that is never shown make long rules text
      // wrap within the window width.
      JTextArea text = new JTextArea(getRules());
      text.setLineWrap(true);
      text.setWrapStyleWord(true);
      text.setEditable(false);

      rulesWindow.add(new JScrollPane(text,
         JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
         JScrollPane.HORIZONTAL_SCROLLBAR_NEVER));

      rulesWindow.setVisible(true);

   }

   /**
    * Each game subclass supplies its rules text, shown read-only in the rules window.
    */
   protected abstract String getRules();

   /**
    * Subclasses call this to install their board, and playAgain calls it for a rebuilt one; it
    * sets the field and adds the panel to the centre.
    */
   protected void addEnvironment(SwingEnvironment environment) {

      this.environment = environment;
      add(environment, BorderLayout.CENTER);

   }


/**  for use by SwingEnvironment  */

   JLabel getMessageL() {

      // Read by the SwingEnvironment constructor, so a board built after this frame's constructor
      // writes to this frame's labels.
      return messageL;

   }

   JLabel getTurnDisplayL() {

      return turnDisplayL;

   }

}
