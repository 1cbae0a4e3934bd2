package games.tictactoe;

import games.SwingGame;

/** This is the game Tic Tac Toe. The pieces are X and O, and the layout
 is 3x3, where the first player to get three in a line on the grid wins. The
 GUI struct is from the SwingGame. The pieces use the images X.GIF and
 O.GIF. If all 9 turns are played without a winner, "No one won." is
 printed in the message box.
 */
public class TicTacToeGame extends SwingGame {
    /** This constructor calls SwingGame and loads a new ToeEnvironment.*/
    public TicTacToeGame(boolean fromApplet) {
        // Title, the two size values and fromApplet are passed unchanged to SwingGame.
        super("Tic Tac Foot",300,360,fromApplet);
        // The environment is built after super returns, because it needs this game as its
        // parameter.
        addEnvironment(new ToeEnvironment(this));
    }

    protected String getRules() {
        return("Uhh, your mom?");
    }
}
