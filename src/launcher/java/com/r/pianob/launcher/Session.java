/*
 * Runs one session of the app as a single Robolectric test. run sets up the device, opens the
 * app's main activity and then, for each command, executes it, lets the app settle and reports
 * what the screen shows. Activities live in a stack of lifecycle controllers: push and follow keep
 * it in step with the starts and finishes the app asks for, and an empty stack ends the session.
 * step draws each frame into display, and screenshot saves a copy of the last frame. report prints
 * and then clears the sounds, vibrations, media and pages that Host's shadows record between
 * commands.
 */
package com.r.pianob.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.NoSuchElementException;

/** One session of the app under Robolectric, driven by the launcher's commands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Host.Speaker.class, Host.Motor.class, Host.Torch.class,
        Host.Recorder.class, Host.Browser.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    // The top controller holds the activity on screen and each controller drives its activity's
    // lifecycle; run ends as soon as this is empty.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    // The last frame drawn; step replaces it when the top activity or its size changes, and
    // screenshot copies it.
    private Bitmap display;
    private Activity displayed;
    // The toast already reported, compared by identity so each toast is printed once.
    private Toast lastToast;
    // Counts the PNGs written this run and numbers them; while it is 0, older PNGs in the
    // directory are deleted.
    private int shots;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Host.device grants permissions, registers service binders and adds the camera before any
        // activity starts.
        Host.device(app);
        // Animations advance with time, frame by frame, as on a display.
        ShadowChoreographer.setPaused(true);
        // "-" means standard input; any other value is read as a file path.
        String source = System.getProperty("commands", "-");
        push(new Intent().setClassName(app, "com.r.pianob.MainActivity"));
        // Lets the first activity draw a frame so that the first report has a screen to save.
        settle();
        report("start");
        try (BufferedReader in = new BufferedReader(source.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(source))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with # are neither echoed nor reported.
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    // The first word is the command and everything after the first whitespace is
                    // its rest, e.g. "type name Jo Smith" gives "type" and "name Jo Smith".
                    execute(line.split("\\s+", 2)[0], line.contains(" ") ? line.split("\\s+", 2)[1] : "");
                } catch (NoSuchElementException e) {
                    // A view that cannot be found is printed as a plain message rather than a
                    // crash.
                    System.out.println(e.getMessage());
                } catch (RuntimeException e) {
                    // The app's runtime exceptions, and bad numbers in a command, are printed and
                    // the session continues; a checked exception ends run and fails the test.
                    System.out.println("CRASH: " + e);
                    e.printStackTrace(System.out);
                }
                // Settles even after a failed command, since the app may have changed the screen
                // before throwing.
                settle();
                report(line);
                if (stack.isEmpty()) {
                    System.out.println("the app has closed");
                    return;
                }
            }
        }
    }

    private void execute(String command, String rest) throws Exception {
        // An empty rest gives a single empty argument.
        String[] args = rest.split("\\s+");
        switch (command) {
            case "tap": click(find(args[0])); break;
            case "text": click(findText(rest)); break;
            case "item": row(find(args[0]), Integer.parseInt(args[1]), false); break;
            case "hold": row(find(args[0]), Integer.parseInt(args[1]), true); break;
            // The text is whatever follows the id, trimmed: "type name  Jo Smith" sets "Jo Smith".
            case "type": ((EditText) find(args[0])).setText(rest.substring(args[0].length()).trim()); break;
            case "back":
                Dialog dialog = openDialog();
                // An open dialog takes the back press before the activity, as with a real back
                // key.
                if (dialog != null) dialog.onBackPressed(); else top().onBackPressed();
                break;
            case "wait": pass(Long.parseLong(args[0])); break;
            case "touch":
                // Without a third argument the finger stays down for 50 ms.
                touch(Float.parseFloat(args[0]), Float.parseFloat(args[1]), args.length > 2 ? Long.parseLong(args[2]) : 50);
                break;
            case "start":
                Intent intent = new Intent().setClassName(app, args[0]);
                for (int i = 1; i < args.length; i++) {
                    String[] kv = args[i].split("=", 2);
                    // Extras are always strings: "k=a=b" puts "a=b" under k, and a bare "k" puts
                    // "".
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                push(intent);
                break;
            default: System.out.println("unknown command: " + command);
        }
    }

    // ---- activities ----

    private Activity top() {
        // Callers reach this only while the stack is non-empty.
        return stack.peek().get();
    }

    private void push(Intent intent) {
        // Intents for other packages, or with no component, are printed and never started.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("started outside the app: " + intent);
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("MediaProjectionPermissionActivity")) {
                // The system's screen-capture consent: the person allows it.
                Bundle token = new Bundle();
                token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
                // The consent is answered at once with RESULT_OK and a bundle holding a new
                // Binder, delivered to the activity that asked.
                shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtras(token));
                System.out.println("screen capture allowed");
            }
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + intent.getComponent().getClassName());
            return;
        }
        // The previous top is paused and stopped before the new activity is set up and resumed,
        // following the lifecycle order of a real activity switch.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets the app run for a moment (network answers come on other threads) and follows starts and finishes. */
    private void settle() throws InterruptedException {
        // Up to 20 frames of 16 ms, about 320 ms, stopping early once the app has closed.
        for (int i = 0; i < 20; i++) {
            step(16);
            if (stack.isEmpty()) return;
        }
    }

    /** One frame: time passes, the screen is drawn (the app's views may move in onDraw), and starts and finishes are followed. */
    private void step(long ms) throws InterruptedException {
        // Real sleep lets other threads deliver; the main looper's clock then advances by the same
        // amount, so posted and delayed work runs.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        follow();
        if (stack.isEmpty()) return;
        // Like a display, only what has changed is drawn again.
        View root = top().getWindow().getDecorView();
        // On the first frame displayed is null and differs from top(), so display is never read
        // while null; the bitmap is at least 1×1 because Bitmap.createBitmap rejects a zero size.
        if (displayed != top() || display.getWidth() != root.getWidth() || display.getHeight() != root.getHeight()) {
            displayed = top();
            display = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        } else if (!root.isDirty()) {
            return;
        }
        Canvas canvas = new Canvas(display);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
    }

    private void pass(long ms) throws InterruptedException {
        // Splits the time into frames: 40 ms runs as 16, 16 and 8.
        for (long left = ms; left > 0; left -= 16) {
            step(Math.min(16, left));
        }
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) push(next);
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            // The activity uncovered is restarted and resumed, as on returning to it.
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    // ---- views ----

    private Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = openDialog();
        // The dialog's window comes first so it is searched before the activity behind it.
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        // The id name is looked up among the app package's resources.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return onScreen(v -> v.getId() == id, "no visible view with id " + idName);
    }

    private View findText(String words) {
        // Matches the whole text, trimmed and ignoring case.
        return onScreen(v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(words),
                "no visible view showing " + words);
    }

    /** The first matching view on screen; one further down a scrolling page is scrolled to, as a person would. */
    private View onScreen(java.util.function.Predicate<View> match, String missing) {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            // Views hidden by visibility are skipped, but off-screen ones are kept so that they
            // can be scrolled to.
            collect(root, all, false);
            for (View v : all) {
                if (!match.test(v)) continue;
                if (!v.getGlobalVisibleRect(new Rect())) {
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    // Running the main looper lets the scroll request take effect before
                    // visibility is checked again.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // A match in a dialog is returned as is; in the activity it must be visible after
                // scrolling, otherwise the search goes on to the next match.
                if (root != top().getWindow().getDecorView() || v.getGlobalVisibleRect(new Rect())) return v;
            }
        }
        throw new NoSuchElementException(missing);
    }

    private static List<View> shown(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    private static void collect(View v, List<View> out, boolean onScreenOnly) {
        // && binds before ||, so a view is dropped when not shown, or when on-screen views are
        // wanted and it is off screen; a dropped view's children are never visited.
        if (!v.isShown() || onScreenOnly && !v.getGlobalVisibleRect(new Rect())) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, onScreenOnly);
        }
    }

    private static void click(View v) {
        for (View target = v; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
            // Checked before clickability on the same view, so a list row is handled by its list
            // even if the row is clickable.
            if (target.getParent() instanceof AdapterView) {
                // A row of a list (a dialog's choices among them): the list handles the tap.
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            // The nearest clickable view on the path from v up to the root takes the click.
            if (target.isClickable()) {
                target.performClick();
                return;
            }
        }
        // A view without a click listener handles touches itself: tap its centre.
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to v: a 200×100 view is tapped at (100, 50).
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Both events go straight to v, 50 ms apart in event time, without passing through the
        // window.
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    /** A finger down at pixel (x, y) of the screen as its PNG shows it, on the open dialog if there is one, for ms of time passing. */
    private void touch(float x, float y, long ms) throws InterruptedException {
        Dialog dialog = openDialog();
        Window.Callback window = dialog != null ? dialog : top();
        if (dialog != null) {
            // The screenshot draws the dialog shifted by this offset, so it is subtracted: with a
            // 720×1280 screen and a 600×400 dialog the offset is (60, 440), and PNG pixel (100,
            // 500) becomes (40, 60).
            PointF at = dialogAt(dialog);
            x -= at.x;
            y -= at.y;
        }
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Time passes between down and up, so long presses and animations see it; the up event
        // keeps the down time.
        pass(ms);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void row(View list, int position, boolean hold) {
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            // Children are indexed from the first visible row: position 5 with row 3 first visible
            // is child 2.
            View item = a.getChildAt(position - a.getFirstVisiblePosition());
            // A hold calls the long-click listener directly rather than going through the view.
            if (hold) a.getOnItemLongClickListener().onItemLongClick(a, item, position, a.getItemIdAtPosition(position));
            else a.performItemClick(item, position, a.getItemIdAtPosition(position));
            return;
        }
        // Any list that is not an AdapterView is handled as a RecyclerView.
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(position);
        // scrollToPosition only asks for a scroll; measuring and laying out at the current size
        // binds the row so that its holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new NoSuchElementException("no row " + position);
        if (hold) holder.itemView.performLongClick(); else holder.itemView.performClick();
    }

    // ---- what a person sees ----

    private void report(String command) throws Exception {
        // Nothing is reported once the app has closed.
        if (stack.isEmpty()) return;
        Activity activity = top();
        System.out.println("== " + activity.getClass().getName());
        // The activity lists only views that are on screen; the dialog, below, lists every view
        // that is shown.
        print(shown(activity.getWindow().getDecorView()), "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("dialog:");
            List<View> views = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), views, false);
            print(views, "  ");
        }
        if (Host.lastMedia != null) {
            System.out.println("media player opened: " + Host.lastMedia);
            // Each record is cleared once printed, so a report shows only what happened since the
            // previous one.
            Host.lastMedia = null;
        }
        if (Host.lastPage != null) {
            System.out.println("web page loaded: " + Host.lastPage);
            Host.lastPage = null;
        }
        if (!Host.done.isEmpty()) {
            System.out.println("device: " + String.join(", ", Host.done));
            Host.done.clear();
        }
        // Compared by identity, so a new toast with the same text is still printed.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screen: " + screenshot(dialog));
    }

    private void print(List<View> views, String indent) {
        for (View v : views) {
            String name = v.getId() != View.NO_ID && v.getId() > 0 ? idName(v.getId()) : null;
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
            // Views with neither an id name nor text are left out.
            if (name == null && (text == null || text.isEmpty())) continue;
            System.out.println(indent + (name != null ? name : "-") + " [" + v.getClass().getSimpleName() + "]"
                    + (text != null ? " \"" + text.replace('\n', ' ') + "\"" : ""));
        }
    }

    private String idName(int id) {
        try {
            String name = app.getResources().getResourceEntryName(id);
            // Framework container ids are hidden, and an id with no resource name makes
            // getResourceEntryName throw, which also gives null.
            return name.equals("content") || name.startsWith("action_bar") || name.equals("decor_content_parent") ? null : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Where an open dialog stands on the screen: centred over the activity. */
    private PointF dialogAt(Dialog dialog) {
        View root = top().getWindow().getDecorView(), d = dialog.getWindow().getDecorView();
        // A 720×1280 activity under a 600×400 dialog gives (60, 440).
        return new PointF((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
    }

    private String screenshot(Dialog dialog) throws Exception {
        // The last frame the display showed: drawing again would move what moves in onDraw.
        Bitmap bitmap = display.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Dims the activity's frame with black at alpha 0x66 before the dialog is drawn over
            // it.
            canvas.drawColor(0x66000000);
            canvas.save();
            PointF at = dialogAt(dialog);
            canvas.translate(at.x, at.y);
            d.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        if (shots == 0) {
            // Only the first screenshot of a run clears old PNGs, so the directory holds this
            // session's screens alone.
            for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) old.delete();
        }
        // Files are named 000.png, 001.png and so on, in report order.
        File file = new File(dir, String.format("%03d.png", shots++));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
