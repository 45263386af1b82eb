/*
 * Runs the real game on a thread of its own in a desktop window, with preferences kept in a given
 * folder, and lets the test thread drive it. Each step goes through call, which posts it with
 * Gdx.app.postRunnable and waits up to 30 s for its result, so scene reads and input events happen
 * on the game thread. advance renders frames directly with a fixed frame time, and tap, key and
 * drag combine input events with such frames. The constructor waits for create to build the screen
 * manager, records the first screen, then advances until the main menu shows. close asks the
 * application to exit and rethrows any failure the game thread caught.
 */
package net.galtavan.sonic.mathkids;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.galtavan.sonic.mathkids.ads.AdsAndShare;
import net.galtavan.sonic.mathkids.screens.MainMenuScreen;

/** Starts the real game in a window and runs test steps on its thread, touching it as a user does. */
public final class GameRunner implements AutoCloseable {
    /**
     * advance(0.6f) renders about 0.6 / (1/30) = 18 frames of this length.
     */
    private static final float FRAME = 1 / 30f;
    public final MathKidsGame game;
    public Screen firstScreen;
    private final Thread thread;
    /**
     * Volatile because the game thread writes it and the test thread reads it.
     */
    private volatile Throwable failure;

    public GameRunner(Path prefs, AdsAndShare ads) {
        game = new MathKidsGame(ads);
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(540, 960);
        // The trailing slash makes the path a folder, which each runner gets from its test.
        config.setPreferencesConfig(prefs.toString() + "/", Files.FileType.Absolute);
        thread = new Thread(() -> {
            try {
                // The constructor runs the main loop and returns only when the application ends,
                // so the thread lives as long as the game and running() can rely on it.
                new Lwjgl3Application(game, config);
            } catch (Throwable t) {
                failure = t;
            }
        });
        thread.start();
        long end = System.currentTimeMillis() + 30000;
        // Polls every 20 ms, for 30 s at most, until create has built the screen manager.
        while (game.screenManager == null && System.currentTimeMillis() < end) {
            sleep(20);
        }
        firstScreen = screen();
        advanceUntil(MainMenuScreen.class);
        // Half a second more so the main menu settles before the first step.
        advance(0.5f);
    }

    public GameRunner(Path prefs) {
        this(prefs, new AdsAndShare() {});
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the step on the game's thread and returns its result. */
    public <T> T call(Callable<T> step) {
        // Fails at once when the game thread has died, since a posted step would never run.
        if (failure != null) throw new AssertionError("the game failed", failure);
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // A timeout, an interruption or an exception from the step all become an
            // AssertionError, carrying the game's own failure as the cause when there is one.
            return result.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(failure != null ? failure : e);
        }
    }

    public void run(Runnable step) {
        call(() -> {
            step.run();
            return null;
        });
    }

    /**
     * Renders frames on the game's thread, so actions and transitions play out. The stages read the
     * frame time from Gdx.graphics, which is made to answer the longest frame they take, 1/30 s.
     */
    public void advance(float seconds) {
        run(() -> {
            Graphics graphics = Gdx.graphics;
            // Only getDeltaTime is answered here; the proxy forwards every other call and unwraps
            // InvocationTargetException so callers see the original exception.
            Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] {Graphics.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("getDeltaTime")) return FRAME;
                        try {
                            return method.invoke(graphics, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
            try {
                // For example, advance(2) renders 60 frames.
                for (int frame = 0; frame < seconds / FRAME; frame++) {
                    // The screen is fetched on each frame, so a screen change partway through
                    // renders the new screen from then on.
                    game.getScreen().render(FRAME);
                }
            } finally {
                // Restored even when a render throws.
                Gdx.graphics = graphics;
            }
        });
    }

    public Screen screen() {
        return call(game::getScreen);
    }

    public <T extends Screen> T advanceUntil(Class<T> type) {
        // At most 200 steps of 0.1 s, which is 20 s of game time; the cast then throws if the type
        // never showed.
        for (int i = 0; i < 200 && !type.isInstance(screen()); i++) {
            advance(0.1f);
        }
        return type.cast(screen());
    }

    private static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    /** The screen's fixed 1080x1920 stage, as the screen hands it to the input. */
    public static Stage ui() {
        // Processor index 2 of the multiplexer each screen installs is read as its UI stage.
        return (Stage) ((InputMultiplexer) input()).getProcessors().get(2);
    }

    private static Vector2 screenPoint(float x, float y) {
        // Input processors take window pixel coordinates, so world points are converted through
        // the UI stage.
        return ui().stageToScreenCoordinates(new Vector2(x, y));
    }

    /** Touches and releases the world point (x, y). */
    public void touch(float x, float y) {
        run(() -> {
            Vector2 p = screenPoint(x, y);
            // Pointer 0 and button 0.
            input().touchDown((int) p.x, (int) p.y, 0, 0);
            input().touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    /** Touches the world point (x, y), then lets the screen react. */
    public void tap(float x, float y) {
        touch(x, y);
        advance(0.6f);
    }

    public void key(int keycode) {
        run(() -> {
            input().keyDown(keycode);
            input().keyUp(keycode);
        });
        advance(0.6f);
    }

    /** Drags the actor by its centre so that its position ends at (x, y), then releases it. */
    public void drag(Actor actor, float x, float y) {
        run(() -> {
            // Starts at the actor's centre in stage coordinates; the centre moves by the same
            // offset that takes the actor's position to (x, y).
            Vector2 from = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            float dx = x - actor.getX();
            float dy = y - actor.getY();
            Vector2 p = screenPoint(from.x, from.y);
            input().touchDown((int) p.x, (int) p.y, 0, 0);
            for (int i = 1; i <= 30; i++) {
                // f reaches 1 at i = 10 (i = 5 is halfway), and the last 20 events stay at the
                // target.
                float f = Math.min(1f, i / 10f);
                p = screenPoint(from.x + dx * f, from.y + dy * f);
                input().touchDragged((int) p.x, (int) p.y, 0);
            }
            // Released at the last dragged point, which is the target.
            input().touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    /** Every actor of the type on the screen's stage, depth first. */
    public <T extends Actor> Array<T> find(Class<T> type) {
        return call(() -> {
            Array<T> found = new Array<>();
            collect(ui().getRoot(), type, found);
            return found;
        });
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, Array<T> found) {
        // Each parent is added before its children, which gives depth-first order.
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) collect((Group) child, type, found);
        }
    }

    public boolean running() {
        return thread.isAlive();
    }

    public void awaitExit() {
        try {
            thread.join(30000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        if (thread.isAlive()) {
            // Posted so the exit runs on the game thread; awaitExit then waits up to 30 s for the
            // loop to end.
            Gdx.app.postRunnable(() -> Gdx.app.exit());
            awaitExit();
        }
        // A crash during the run fails the test even when every step passed.
        if (failure != null) throw new AssertionError("the game failed", failure);
    }
}
