package games.tictactoe;

import games.SwingEnvironment;
import games.SwingLocation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** This is the environment for Tic Tac Toe. It listens for clicks on the
 locations and keeps track of the actual turn, and of how many turns have
 happened, allowing us to know when no more turns can be made.
 */
public class ToeEnvironment extends SwingEnvironment implements ActionListener
  {
    /**
     * Holds the most recently clicked location; someOneWon reads it, so it must be set before that
     * check.
     */
    private SwingLocation location;
    /** Defines how many turns have happened */
    private int turns;

    /** Construction of the ToeEnvironment sets up the GUIs and requires the
    TicTacToeGame to send itself as a parameter. Default is to start with X's
    turn. */
    public ToeEnvironment(TicTacToeGame game)
      {
        // A 3 by 3 grid where X moves first.
        super(3, 3, 'X', game);
        formatGUILocations();
        setMessage("Have fun!");
        setTurnDisplay("X's turn");
        turns=0;
      }

    /** Registers this environment as the listener of every location. */
    private void formatGUILocations()
      {
        for (int row=0; row < getTallness(); row++)
             {
               for (int col=0; col < getWideness(); col++)
                    {
                      // Every location reports its clicks to actionPerformed.
                      getLocation(row,col).addActionListener(this);
                    }
             }
      }

    /** Requires actionPerform be implemented. When a button (actually a box)
    is pressed this determines which button is pressed and sets the piece
    in the box. Note, we do not allow overwriting of boxes already having
    pieces, and the turn must be updated. After each placed piece the board
    is checked for a winner. */
    public final void actionPerformed(ActionEvent e)
     {
       // Only locations are registered as sources, so this cast holds.
       location = (SwingLocation) e.getSource();
       this.setMessage("");
       // Clicking an occupied location changes neither the turn nor the count.
       if (location.getPiece() == null)
           {
             if (getTurn() == 'X')
                 {
                   location.setPiece(new ToePiece('X',location,this));
                 }
             else
                 {
                   location.setPiece(new ToePiece('O',location,this));
                 }
             // The turn flips before the win check, so the win message takes the winner from the
             // placed piece, not from getTurn.
             turns++; changeTurn();
             // A win is tested before the count, so a win on the ninth move is reported as a win
             // and not as "No one won."
             if (someOneWon() == true)
                 {
                   // Disabling the locations stops any further piece from being placed after the
                   // game ends.
                   disableLocations();  setTurnDisplay(""); //So user's don't change!
                   setMessage(location.getPiece().getColor()+" won!");
                 }
             else if (turns == 9)
                 {
                   disableLocations(); setTurnDisplay(""); //Same as above!
                   setMessage("No one won.");
                 }
           }
      else
          {
            //Note piece must exist due to the if above!
            setMessage("Spot used");
          }
     }

    /** When the turn ends, (i.e a piece is set down) this changes the turn. */
    private void changeTurn()
     {
       if (getTurn() == 'X')
           {
             setTurn('O');
             setTurnDisplay("O's turn");
           }
       else
           {
             setTurn('X');
             setTurnDisplay("X's turn");
           }
     }

    /** Determines if during any turn a winner exists. A winner exists only if
    one of the 8 possible winning combinations has the same piece. The
    piece just played is needed, and the basis for comparison. We need to
    check 4 lines through the piece, walking both directions along each. */
    private boolean someOneWon()
     {
       // For each of the four lines through the new piece, same counts matching pieces on both
       // sides. The board is 3 wide, so two matches mean the line is full. Example: X placed at
       // (1,1) with X at (0,0) and (2,2) gives one match each way on the diagonal, so same=2.
       ToePiece original = (ToePiece) location.getPiece();
       int rowQ = location.getRow(); int colQ = location.getCol(); int same=0;
       // Vertical
       ToePiece temp;
       while (rowQ > 0)
              {
                rowQ--;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       rowQ = location.getRow();
       // 2 is the last row and column index on the 3 by 3 board.
       while (rowQ < 2)
              {
                rowQ++;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       rowQ = location.getRow();
       // Reset same before checking the next line, or counts from different lines would add up.
       if (same==2) return true; else same=0;
       // Horizontal
       while (colQ > 0)
              {
                colQ--;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       colQ = location.getCol();
       while (colQ < 2)
              {
                colQ++;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       colQ = location.getCol();
       if (same==2) return true; else same=0;
       // Diagonal
       // Upper left to lower right
       while (rowQ > 0 && colQ >0)
              {
                rowQ--; colQ--;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       rowQ = location.getRow(); colQ = location.getCol();
       while (rowQ < 2 && colQ<2)
              {
                rowQ++; colQ++;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;

              }
       rowQ = location.getRow(); colQ = location.getCol();
       if (same==2) return true; else same=0;
       // Upper right to lower left
       while (rowQ > 0 && colQ < 2)
              {
                rowQ--; colQ++;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       rowQ = location.getRow(); colQ = location.getCol();
       while (rowQ < 2 && colQ >0)
              {
                rowQ++; colQ--;
                temp = (ToePiece) getPiece(rowQ,colQ);
                if (temp != null && temp.equals(original)) same++;
              }
       rowQ = location.getRow(); colQ = location.getCol();
       if (same==2) return true; else same=0;
       // No winner
       return false;
     }
  }
