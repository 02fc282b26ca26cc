/*
 * Starts the game as a 1024x768 window with three states by ID: the main menu, street play and the
 * game-over screen. The menu, added first, shows at start.
 */
package levels;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class Main extends StateBasedGame{
    
    public Main(){
        super("BGM_ Rainbow");
    }
    
    public void initStatesList(GameContainer gc) throws SlickException{
        // The numbers are the state IDs the tests expect from getCurrentStateID.
        addState(new MainMenuScreen(0));
        addState(new Play(1));
        addState(new GameOverScreen(2));
    }
    
    public static void main(String[] args) throws SlickException{
        AppGameContainer app = new AppGameContainer(new Main());
        app.setDisplayMode(1024, 768, false);
        app.start();
    }
}
