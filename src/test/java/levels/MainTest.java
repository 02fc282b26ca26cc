/*
 * Drives the game through its real states by calling update and render directly, with scripted
 * input and recorded drawing. One Window is opened for the whole class, and each test builds a
 * fresh Main on it. Player fields stand in for keys and mouse, and Frame turns each render into
 * comparable strings. The helpers build on one another, from step up through click and hold to
 * play, walkInto and collect.
 */
package levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/** Plays the game as Main joins it, in a real LWJGL window (run under Xvfb). */
public class MainTest {
    /** The player's keys and mouse, as the container hands them out. */
    static class Player extends Input {
        /**
         * Held keys persist until removed, while pressedKey and click are one-shot: reading them
         * clears them, so one press is seen by only one check.
         */
        final Set<Integer> down = new HashSet<Integer>();
        int pressedKey = -1, mouseX, mouseY;
        boolean click;

        Player() { super(768); }
        public boolean isKeyDown(int code) { return down.contains(code); }
        public boolean isKeyPressed(int code) {
            boolean pressed = pressedKey == code;
            if (pressed) pressedKey = -1;
            return pressed;
        }
        public boolean isMousePressed(int button) {
            boolean pressed = click;
            click = false;
            return pressed;
        }
        public int getMouseX() { return mouseX; }
        public int getMouseY() { return mouseY; }
    }

    /** The game's window, opened as start() opens it, then stepped by the test instead of its loop. */
    static class Window extends AppGameContainer {
        final Player player = new Player();

        Window() throws SlickException {
            super(new Main(), 1024, 768, false);
            // setup opens the display without entering start's loop, so only the test advances
            // frames.
            setup();
        }
        /**
         * The game reads this scripted input instead of the real keyboard and mouse.
         */
        public Input getInput() { return player; }
    }

    /** What one frame shows: each image as "file x,y", and each text. */
    static class Frame extends Graphics {
        final List<String> shown = new ArrayList<String>();

        public void drawImage(Image image, float x, float y) {
            // Positions are cut to ints so entries compare exactly, e.g. "./res/playerProxy.png
            // 128,704".
            shown.add(image.getResourceReference() + " " + (int) x + "," + (int) y);
        }
        public void drawString(String str, float x, float y) { shown.add(str); }
    }

    /**
     * The home background drawn at the origin marks the player as standing on a doormat.
     */
    static final String HOME = "./res/images/BG_Home.png 0,0";
    static Window window;
    Main game;
    Player keys;

    @BeforeClass
    public static void open() throws SlickException {
        window = new Window();
    }

    @Before
    public void newGame() throws SlickException {
        game = new Main();
        // Re-initialising on the shared window starts every test from the menu. Clearing keys
        // drops any left held by a failed test.
        game.init(window);
        keys = window.player;
        keys.down.clear();
    }

    void step(int ms) throws SlickException {
        // The delta drives movement: holding D for 100 ms moves the player 25 px, from 128 to 153.
        game.update(window, ms);
    }

    List<String> frame() throws SlickException {
        Frame frame = new Frame();
        game.render(window, frame);
        return frame.shown;
    }

    void click(int x, int y) throws SlickException {
        keys.mouseX = x;
        keys.mouseY = y;
        keys.click = true;
        // A single 16 ms update consumes the click.
        step(16);
    }

    void hold(int key, int ms) throws SlickException {
        keys.down.add(key);
        step(ms);
        // The key is held for exactly one update of the given length.
        keys.down.remove(key);
    }

    void play() throws SlickException {
        click(512, 384);
        // The state ID is checked only after one more update following the click.
        step(16);
        assertEquals(1, game.getCurrentStateID());
    }

    void walkInto(int key) throws SlickException {
        // This allows up to 400 holds of 10 ms, four seconds in all, and stops as soon as the
        // doormat shows.
        for (int i = 0; i < 400 && !frame().contains(HOME); i++) {
            hold(key, 10);
        }
        assertTrue("no doormat reached", frame().contains(HOME));
    }

    /** Walks onto the doormat and rings the bell until the house gives its part; each ring puts the player off the mat. */
    List<String> collect(int key, String part) throws SlickException {
        // Parts are matched by prefix, so a caller may add a position, e.g. "indigo.png 949,274".
        String shown = "./res/images/rainbow_" + part;
        for (int ring = 0; ring < 60; ring++) {
            walkInto(key);
            click(800, 400);
            // The frame is captured right after the ring, before the next update, since that
            // update must take the player off the mat.
            List<String> street = frame();
            step(16);
            assertFalse("still on the mat", frame().contains(HOME));
            if (shows(street, shown)) {
                return street;
            }
        }
        fail(part + " never given");
        return null;
    }

    boolean shows(List<String> frame, String start) {
        for (String s : frame) {
            if (s.startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void startsOnTheMainMenu() throws SlickException {
        assertEquals(0, game.getCurrentStateID());
        assertTrue(frame().contains("BGM_ Rainbow"));
    }

    @Test
    public void aClickOnTheMenuEntersTheStreet() throws SlickException {
        // Updates without a click leave the menu in place.
        step(16);
        step(16);
        assertEquals(0, game.getCurrentStateID());
        play();
        assertTrue(frame().contains("./res/playerProxy.png 128,704"));
    }

    @Test
    public void wasdMoveThePlayerAndItsOutline() throws SlickException {
        play();
        hold(Input.KEY_D, 100);
        assertTrue(frame().contains("./res/playerProxy.png 153,704"));
        hold(Input.KEY_A, 100);
        assertTrue(frame().contains("./res/playerProxy.png 128,704"));
        hold(Input.KEY_S, 100);
        assertTrue(frame().contains("./res/playerProxy.png 128,729"));
        hold(Input.KEY_W, 100);
        assertTrue(frame().contains("./res/playerProxy.png 128,704"));
        // the first doormat ends at y=208: the outline must be just short of it, then on it
        hold(Input.KEY_W, 1960);
        assertFalse(frame().contains(HOME));
        hold(Input.KEY_W, 40);
        assertTrue(frame().contains(HOME));
    }

    @Test
    public void eachDoormatOpensItsOwnHouse() throws SlickException {
        play();
        // 520 ms to the right is 130 px, which reaches the next house along.
        hold(Input.KEY_D, 520);
        List<String> street = collect(Input.KEY_W, "indigo.png 949,274");
        // The street shows only this house's part, not the first house's violet.
        assertFalse(shows(street, "./res/images/rainbow_violet"));
    }

    @Test
    public void theBellGivesAPartOrACandy() throws SlickException {
        play();
        walkInto(Input.KEY_W);
        // 700,384 is beside the bell, so the player stays in the house. Rings later use 800,400.
        click(700, 384);
        step(16);
        assertTrue("a click beside the bell left the house", frame().contains(HOME));
        int candy = 0;
        boolean part = false;
        for (int ring = 0; ring < 60 && !(part && candy > 0); ring++) {
            walkInto(Input.KEY_W);
            click(800, 400);
            List<String> street = frame();
            boolean more = street.contains(" Candy Count " + (candy + 1));
            part = shows(street, "./res/images/rainbow_violet.png 949,316");
            // Each ring either raises the candy count by exactly one, or gives the part while the
            // count stays the same.
            assertTrue(more || part && street.contains(" Candy Count " + candy));
            if (more) candy++;
        }
        assertTrue(part && candy > 0);
    }

    @Test
    public void allSevenPartsEndTheGame() throws SlickException {
        play();
        // Five houses are reached by going up, stepping right 520 ms between them. Red and orange
        // are reached by going down, then left.
        String[] top = {"violet", "indigo", "blue", "green", "yellow"};
        for (int house = 0; house < top.length; house++) {
            if (house > 0) hold(Input.KEY_D, 520);
            collect(Input.KEY_W, top[house]);
        }
        collect(Input.KEY_S, "red");
        hold(Input.KEY_A, 520);
        String candy = null;
        for (String s : collect(Input.KEY_S, "orange")) {
            // substring(13) drops the 13-character " Candy Count " prefix, leaving only the
            // number.
            if (s.startsWith(" Candy Count ")) candy = s.substring(13);
        }
        step(16);
        // The update after the last part switches to state 2, game over.
        assertEquals(2, game.getCurrentStateID());
        assertTrue(frame().contains("Awesome: You have colleced all the rainbow colors along with: " + candy + " Candy!"));

        // Any exit throws instead of ending the JVM, so the exit status can be checked. Every
        // other permission is allowed.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            keys.pressedKey = Input.KEY_ENTER;
            step(16);
            fail("Enter did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The default manager is restored even when the assertion fails.
            System.setSecurityManager(null);
        }
    }
}
