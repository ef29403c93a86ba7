/*
 * Stand-in for the phone: the host's part and no more. It starts the backend stand-in (stubs/server)
 * when the `server` setting points at a free port of this machine, launches the app's launcher activity
 * under Robolectric and reads commands from a script file (first argument) or standard input:
 *   screen            the top activity or dialog: each visible view with its id name, kind, text, checked state; list rows;
 *                     under a WebView, the readable text of the page it loaded
 *   tap ID [ROW]      click the view with that id (the ROW-th one), or row ROW of the list with that id
 *   type ID TEXT      put TEXT into the text field with that id
 *   back              the back key
 *   alert TEXT        what the current page's script would alert: TEXT goes to the WebView's WebChromeClient.onJsAlert
 *   shot FILE.png     a picture of the screen
 *   quit
 * After each command it lets the main looper and the requests in flight settle, and follows started
 * activities, finished activities and dialogs, and loads the last URL of each shown WebView through the
 * `server` setting (as the xUtils stand-in does), as a phone's WebView would. It decides nothing: `screen`
 * prints what a person would read.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;

import server.Backend;

public class Device {

	public static final String LAUNCHER = "com.Drarero.wanjia.MainActivity";

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && !args[0].isEmpty()) {
			// a system property: the session runs in Robolectric's class loader, which has its own statics
			System.setProperty("device.script", args[0]);
		}
		Backend backend = startBackend(System.getProperty("server"));
		Result result = new JUnitCore().run(Host.class);
		for (Failure f : result.getFailures()) {
			System.out.println("device stopped: " + f.getTrace());
		}
		if (backend != null) {
			backend.stop();
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Starts the backend stand-in on the setting's port when that port is on this machine and free. */
	static Backend startBackend(String setting) throws Exception {
		if (setting == null || setting.isEmpty()) {
			return null;
		}
		URI uri = URI.create(setting);
		if (!"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
			return null;
		}
		try (ServerSocket probe = new ServerSocket(uri.getPort())) {
			probe.getClass();
		} catch (java.io.IOException inUse) {
			System.out.println("[device] a server already listens on " + setting);
			return null;
		}
		return server.Main.start(uri.getPort());
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Host {
		@Test
		public void run() throws Exception {
			new Device().session();
		}
	}

	final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private int toastsSeen;
	/** Each shown WebView's loaded page: the URL, and the lines a person reads on it. */
	final Map<WebView, Object[]> pages = new WeakHashMap<WebView, Object[]>();

	void session() throws Exception {
		Class<? extends Activity> launcher;
		try {
			launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
		} catch (Throwable e) {
			System.out.println("[device] cannot start " + LAUNCHER + ": it is not in the build (" + e + ")");
			return;
		}
		launch(new Intent(RuntimeEnvironment.getApplication(), launcher));
		settle();
		System.out.println("[device] started " + top().getClass().getName());
		String script = System.getProperty("device.script");
		BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			if (line.equals("quit")) {
				break;
			}
			try {
				command(line);
			} catch (RuntimeException e) {
				System.out.println("[device] " + e);
			}
			settle();
			if (stack.isEmpty()) {
				System.out.println("[device] the app has closed");
				break;
			}
		}
	}

	public void command(String line) throws Exception {
		String[] w = line.split("\\s+", 3);
		switch (w[0]) {
		case "screen":
			screen();
			break;
		case "tap":
			tap(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : -1);
			break;
		case "type":
			View field = reach(find(w[1], 0));
			((TextView) field).setText(w.length > 2 ? w[2] : "");
			break;
		case "back":
			back();
			break;
		case "alert":
			alert(line.substring(5).trim());
			break;
		case "shot":
			shot(w[1]);
			break;
		default:
			System.out.println("[device] unknown command: " + w[0]);
		}
	}

	// ---- following the app

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** The newest dialog on the screen: a finishing or destroyed activity's windows are gone with it. */
	public Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			Activity owner = activity(d.getContext());
			if (d.isShowing() && (owner == null || !owner.isFinishing() && !owner.isDestroyed())) {
				return d;
			}
		}
		return null;
	}

	static Activity activity(Context c) {
		while (!(c instanceof Activity) && c instanceof ContextWrapper) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}

	public void launch(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(target(intent.getComponent())).asSubclass(Activity.class);
		int flags = intent.getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().getClass() == cls) {
					while (stack.size() > i + 1) {
						stack.remove(stack.size() - 1).pause().stop().destroy();
					}
					stack.get(i).newIntent(intent).resume();
					return;
				}
			}
		}
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		stack.add(Robolectric.buildActivity(cls, intent).setup());
	}

	/** The activity class a component names: the target of a manifest activity-alias, else the class itself. */
	static String target(ComponentName component) {
		try {
			String alias = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).targetActivity;
			return alias != null ? alias : component.getClassName();
		} catch (PackageManager.NameNotFoundException e) {
			return component.getClassName();
		}
	}

	/** Runs the main looper and waits for requests in flight until nothing more happens, then follows activities. */
	public void settle() throws Exception {
		for (int round = 0; round < 3000; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (busy()) {
				// the reply's callback runs on the main looper: keep running it while requests are in flight
				Thread.sleep(10);
				continue;
			}
			boolean moved = false;
			Application app = RuntimeEnvironment.getApplication();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				moved = true;
				if (next.getComponent() != null) {
					launch(next);
				} else {
					// in full: Intent.toString hides a dialled number
					System.out.println("[device] started " + ReflectionHelpers.callInstanceMethod(next, "toInsecureString"));
				}
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity a = stack.get(i).get();
				Activity tab = a instanceof ActivityGroup ? ((ActivityGroup) a).getLocalActivityManager().getCurrentActivity() : null;
				if (tab != null && tab.isFinishing() && !a.isFinishing()) {
					// a tab's activity that finishes takes its host with it, as Activity.finish does on a phone
					a.finishFromChild(tab);
				}
				if (a.isFinishing()) {
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i).pause().stop().destroy();
					moved = true;
					if (wasTop && !stack.isEmpty()) {
						stack.get(stack.size() - 1).restart().resume();
					}
				}
			}
			if (stack.isEmpty()) {
				break;
			}
			if (!moved && shadowOf(Looper.getMainLooper()).isIdle()) {
				break;
			}
		}
		if (!stack.isEmpty()) {
			loadPages();
		}
		List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			System.out.println("[toast] " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
		}
	}

	/** Loads the last URL of each shown WebView once, through the `server` setting. */
	void loadPages() {
		List<View> webs = new ArrayList<View>();
		collectWebViews(top().getWindow().getDecorView(), webs);
		for (View v : webs) {
			String url = shadowOf((WebView) v).getLastLoadedUrl();
			Object[] page = pages.get(v);
			if (url != null && url.startsWith("http") && (page == null || !url.equals(page[0]))) {
				pages.put((WebView) v, new Object[] { url, readable(fetch(url)) });
			}
		}
	}

	static String fetch(String url) {
		try (InputStream in = new URL(HttpUtils.redirect(url)).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "<p>the page did not load: " + e + "</p>";
		}
	}

	/** The lines a person reads on an HTML page: the head, scripts, styles and tags left out, a block a line. */
	static List<String> readable(String html) {
		String text = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1\\s*>", "")
				.replaceAll("(?i)</?(p|div|h[1-6]|li|ul|ol|tr|table|br|button|label|img)\\b[^>]*>", "\n")
				.replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
		List<String> lines = new ArrayList<String>();
		for (String line : text.split("\n")) {
			line = line.replaceAll("\\s+", " ").trim();
			if (!line.isEmpty()) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** Requests of the xUtils stand-in still in flight (when it is in the build). */
	static boolean busy() {
		try {
			Method m = Class.forName("com.lidroid.xutils.HttpUtils").getMethod("inFlight");
			return ((Integer) m.invoke(null)) > 0;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	// ---- commands

	View root() {
		Dialog d = dialog();
		return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	String name(View v) {
		if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
			return null;
		}
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	void screen() {
		Dialog d = dialog();
		System.out.println("== " + (d != null ? "dialog over " : "") + top().getClass().getName());
		print(root(), "  ");
	}

	void print(View v, String indent) {
		if (!v.isShown()) {
			return;
		}
		String name = name(v);
		String text = describe(v);
		boolean line = name != null || !text.isEmpty();
		if (line) {
			System.out.println(indent + (name != null ? name : "-") + " " + v.getClass().getSimpleName() + text);
		}
		if (v instanceof WebView && pages.containsKey(v)) {
			for (Object read : (List<?>) pages.get(v)[1]) {
				System.out.println(indent + "  " + read);
			}
		}
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			for (int pos = 0; pos < count(av); pos++) {
				System.out.println(indent + "  [" + pos + "]" + flat(row(av, pos)));
			}
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), line ? indent + "  " : indent);
			}
		}
	}

	String describe(View v) {
		StringBuilder b = new StringBuilder();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			b.append(" \"").append(((TextView) v).getText()).append('"');
		}
		if (v instanceof Checkable && ((Checkable) v).isChecked()) {
			b.append(" [checked]");
		}
		if (v instanceof WebView) {
			b.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
		}
		if (v instanceof AdapterView) {
			b.append(" rows=").append(count((AdapterView<?>) v));
		}
		return b.toString();
	}

	/** The texts of a row, with the id names of its views, on one line. */
	String flat(View v) {
		StringBuilder b = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		String name = name(v);
		String text = describe(v);
		if (!text.isEmpty()) {
			b.append(' ').append(name != null ? name : "").append(text);
		}
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			for (int pos = 0; pos < count(av); pos++) {
				b.append(" {").append(flat(row(av, pos)).trim()).append('}');
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				b.append(flat(((ViewGroup) v).getChildAt(i)));
			}
		}
		return b.toString();
	}

	static int count(AdapterView<?> av) {
		Adapter a = av.getAdapter();
		return a == null ? 0 : a.getCount();
	}

	static View row(AdapterView<?> av, int pos) {
		int i = pos - av.getFirstVisiblePosition();
		if (i >= 0 && i < av.getChildCount()) {
			return av.getChildAt(i);
		}
		return av.getAdapter().getView(pos, null, av);
	}

	/** The views named ID below v that a person can see, rows of lists included, in screen order. */
	void collect(View v, String id, List<View> into) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (id.equals(name(v))) {
			into.add(v);
		}
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			for (int pos = 0; pos < count(av); pos++) {
				collect(row(av, pos), id, into);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), id, into);
			}
		}
	}

	public View find(String id, int index) {
		List<View> found = new ArrayList<View>();
		collect(root(), id, found);
		if (found.size() <= index) {
			throw new IllegalArgumentException("no view " + id + (index > 0 ? " #" + index : "") + " on the screen");
		}
		return found.get(index);
	}

	void tap(String id, int row) {
		View v = find(id, 0);
		if (v instanceof AdapterView && row >= 0) {
			AdapterView<?> av = (AdapterView<?>) v;
			View r = row(av, row);
			// a row with its own click listener takes the tap itself, as on a phone
			if (r.hasOnClickListeners()) {
				r.performClick();
			} else {
				av.performItemClick(r, row, av.getAdapter().getItemId(row));
			}
			return;
		}
		reach(find(id, Math.max(row, 0))).performClick();
	}

	/** Scrolls the view onto the screen, as a person scrolls a form to its field or button. */
	static View reach(View v) {
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		return v;
	}

	void back() {
		Dialog d = dialog();
		if (d != null) {
			d.onBackPressed();
			return;
		}
		Activity a = top();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	void alert(String text) {
		List<View> webs = new ArrayList<View>();
		collectWebViews(root(), webs);
		if (webs.isEmpty()) {
			throw new IllegalStateException("no page on the screen");
		}
		WebView web = (WebView) webs.get(0);
		boolean handled = shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), text, new JsResult(null));
		System.out.println("[device] alert " + (handled ? "handled by the app" : "shown by the page"));
	}

	void collectWebViews(View v, List<View> into) {
		if (v instanceof WebView && v.isShown()) {
			into.add(v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectWebViews(((ViewGroup) v).getChildAt(i), into);
			}
		}
	}

	void shot(String file) throws Exception {
		View v = root();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[device] wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}
}
