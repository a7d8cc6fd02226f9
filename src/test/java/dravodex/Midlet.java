/*
 * Hosts the MIDlet for the tests and gives them blocking helpers: start launches the emulator on a
 * daemon thread and polls until it finishes, and press, type and onEventThread all end in settle,
 * which queues a callback behind the pending events and waits for it, so the assertions after them
 * see the state those events left. Every wait goes through waitFor, which gives up after 20 s with
 * the host's messages. The rows helpers bring panel rows and expected texts into the same
 * space-free form.
 */
package dravodex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the real MIDlet in a headless MicroEmulator inside the test JVM and drives it by key codes.
 * MicroEmulator and DravoDex keep their state in static fields, so the MIDlet is started once per
 * JVM; surefire gives each test class its own JVM (pom.xml: reuseForks=false).
 */
public final class Midlet {
  /** What the host reported through org.microemu.app.ui.Message, as "title: text". */
  public static final List<String> messages = new CopyOnWriteArrayList<>();
  /** True once the splash (screen 0, canvas up) was seen before the menu. */
  public static volatile boolean sawSplash;
  private static MIDlet midlet;

  private Midlet() {}

  /** Starts the MIDlet and waits for the menu (screen 1); only the first call starts it. */
  public static synchronized void start() throws Exception {
    if (midlet != null)
      return;
    System.setProperty("java.awt.headless", "true");
    // Registered before the host starts, so messages from a failed start-up reach the assertion
    // text.
    Message.addListener((level, title, text, t) -> messages.add(title + ": " + text + (t == null ? "" : " " + t)));
    Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
        "dravodex.DravoDex"}), "host");
    // As a daemon, the host thread does not keep the JVM alive once the tests end.
    host.setDaemon(true);
    host.start();
    // Headless.main returns once startApp has returned, which is after the splash and the menu.
    waitFor("the menu (x == 1)", () -> {
      // Checked on every 10 ms poll, so sawSplash is set only if a poll lands while the splash is
      // current.
      if (DravoDex.display != null && DravoDex.display.getCurrent() == DravoDex.canvas && DravoDex.x == 0)
        sawSplash = true;
      // A host that ended without x reaching 1 never will, so this fails at once instead of after
      // the timeout.
      if (!host.isAlive() && DravoDex.x != 1)
        throw new AssertionError("the MIDlet did not reach the menu; host reported " + messages);
      return !host.isAlive();
    });
    // Set only after start-up, so destroyed() stays false until then.
    midlet = DravoDex.instance;
  }

  /** Presses and releases a key as the device delivers it, then waits until it has been handled. */
  public static void press(int keyCode) throws Exception {
    DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    display.keyPressed(keyCode);
    display.keyReleased(keyCode);
    settle(null);
  }

  /** Types text into the TextBox a_11 and chooses its OK command a_12, as the device's soft key does. */
  public static void type(String text) throws Exception {
    // The TextBox is shown by the event thread after the press, so text is set only once it is
    // current.
    waitFor("the TextBox", () -> DravoDex.display.getCurrent() == DravoDex.a_11);
    settle(() -> {
      DravoDex.a_11.setString(text);
      MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(DravoDex.a_12, DravoDex.a_11);
    });
  }

  /** Runs the action on the MIDlet's event thread and waits for it; fails with what it threw. */
  public static void onEventThread(Runnable action) throws Exception {
    Throwable[] thrown = new Throwable[1];
    settle(() -> {
      try {
        action.run();
      } catch (Throwable t) {
        // Caught so that settle's latch still counts down; the throwable is rethrown on the test
        // thread below.
        thrown[0] = t;
      }
    });
    if (thrown[0] != null)
      throw new AssertionError("the event thread threw", thrown[0]);
  }

  /** The texts of a panel's rows, without spaces: wrapping a row into lines drops the space at a break. */
  public static List<String> rows(DravoDex.Widget panel) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < panel.items.size(); i++)
      rows.add(String.join("", panel.getChild(i).items).replace(" ", ""));
    return rows;
  }

  /** The texts as rows(panel) gives them. */
  public static List<String> rows(String... texts) {
    List<String> rows = new ArrayList<>();
    for (String text : texts)
      rows.add(text.replace(" ", ""));
    return rows;
  }

  /** Whether the host has destroyed the MIDlet (notifyDestroyed drops its context in MIDletBridge). */
  public static boolean destroyed() {
    return midlet != null && MIDletBridge.getMIDletContext(midlet) == null;
  }

  /** Polls the condition every 10 ms for up to 20 s; fails with the host's messages if it never holds. */
  public static void waitFor(String what, BooleanSupplier condition) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out waiting for " + what + "; host reported " + messages);
      Thread.sleep(10);
    }
  }

  // Runs the action (if any) on the MIDlet's event thread after the events queued so far, and waits
  // for it; key events go through that same queue, so they have been handled when this returns.
  private static void settle(Runnable action) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    DravoDex.display.callSerially(() -> {
      try {
        if (action != null)
          action.run();
      } finally {
        done.countDown();
      }
    });
    // Also returns once the MIDlet is destroyed, so choosing Выход does not have to wait for the
    // callback.
    waitFor("the event queue", () -> done.getCount() == 0 || destroyed());
  }
}
