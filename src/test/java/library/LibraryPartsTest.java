/*
 * Exercises library parts one at a time under Robolectric, driving each through its public calls
 * and checking what it returns or changes. Some tests build real framework objects such as chips,
 * dialogs, parcels, binders, shared preferences and a temporary directory. Others pass small
 * anonymous implementations that record what they receive into lists or counters. Callbacks that
 * reach the main thread are checked only after the main looper is idled. The hierarchy test adds
 * sessions to a shared registry and removes them in a finally block, so later tests do not see
 * them.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.elevation.ElevationOverlayProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import app.delegates.DelegateHolder;
import app.dialog.OutsideTouchListener;
import app.dispatch.PendingFlags;
import app.dispatch.RunnableDispatcher;
import app.iterable.IterableAdapter;
import app.lazy.ScopedProvider;
import app.random.RandomBase;
import app.tint.ColorFader;
import chip.internal.ChipAccessibilityHelper;
import chip.internal.ChipCheckedForwarder;
import chip.internal.ChipContentDrawable;
import chip.internal.ChipFontCallback;
import chip.internal.ChipOutlineProvider;
import customtabs.ConnectedCustomTabsClient;
import customtabs.CustomTabsCallback;
import customtabs.CustomTabsCallbackStub;
import customtabs.CustomTabsClient;
import customtabs.CustomTabsServiceConnection;
import customtabs.CustomTabsSession;
import customtabs.ICustomTabsCallback;
import customtabs.ICustomTabsService;
import flow.DataStream;
import flow.bridge.FlowDataSource;
import inappmessaging.FirebaseInAppMessagingDisplay;
import inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import inappmessaging.InAppMessage;
import inappmessaging.InAppMessagingDismissType;
import inject.Provider;
import json.task.ClearBridgeTask;
import json.task.HierarchyTask;
import kotlin.coroutines.CoroutineContext;
import nodeinfo.NodeInfo;
import publish.StatePublisher;
import registry.SessionRegistry;
import session.AdSessionRecord;
import snackbar.BottomBarInsetMargins;
import tasks.TaskQueue;
import textmeasure.TextWidthTracker;

/** Each library part through its public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * A context element whose string form is its name, so a combined context prints as a list of
     * names that the assertions compare.
     */
    static class Named extends j6.a_2 {
        final String name;

        Named(CoroutineContext.Key<?> key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * The element stored under j6.e_2.x; combined contexts print it after every other element.
     */
    static final class Interceptor extends Named implements j6.f_2 {
        Interceptor() {
            super(j6.e_2.x, "I");
        }
    }

    @Test
    public void combinedContextKeepsTheInterceptorOutermost() {
        CoroutineContext.Key<Named> ka = new CoroutineContext.Key<Named>() { };
        CoroutineContext.Key<Named> kb = new CoroutineContext.Key<Named>() { };
        Named a = new Named(ka, "A");
        Named b = new Named(kb, "B");
        Interceptor i = new Interceptor();

        // It is added between a and b, yet the printed order is [A, B, I]: the j6.e_2.x element is
        // kept after the others.
        CoroutineContext abi = a.plus(i).plus(b);
        assertEquals("[A, B, I]", abi.toString());
        assertSame(i, abi.get(j6.e_2.x));
        assertSame(a, abi.get(ka));
        // fold visits each of the three elements once, counting from 0 to 3.
        assertEquals(3, (int) abi.fold(0, (n, e) -> n + 1));
        assertEquals("[A, I]", abi.minusKey(kb).toString());
        // Removing two of the three keys leaves b itself rather than a one-element wrapper, as
        // assertSame shows.
        assertSame(b, abi.minusKey(ka).minusKey(j6.e_2.x));
        // A lone element minus its own key gives j6.j.x, and adding j6.j.x to a context returns
        // that same context.
        assertSame(j6.j.x, a.minusKey(ka));
        assertSame(abi, abi.plus(j6.j.x));
        assertEquals("[B, A2, I]", abi.plus(new Named(ka, "A2")).toString());
        // Equality and hash ignore the order in which the elements were added.
        assertEquals(a.plus(b), b.plus(a));
        assertEquals(a.plus(b).hashCode(), b.plus(a).hashCode());
        assertNotEquals(a.plus(b), a.plus(i));
    }

    @Test
    public void randomRangesAndProviderAndSequences() {
        RandomBase random = RandomBase.INSTANCE;
        HashSet<Long> seven = new HashSet<>();
        for (int n = 0; n < 1000; n++) {
            // nextLongRange is half-open: -3 to 5 yields -3 through 4 and never 5.
            long eight = random.nextLongRange(-3, 5);
            assertTrue(eight >= -3 && eight < 5);
            // The range 10 to 17 has seven possible values, and after 1000 draws the set holds all
            // seven.
            long v = random.nextLongRange(10, 17);
            assertTrue(v >= 10 && v < 17);
            seven.add(v);
            long big = random.nextLongRange(1L << 40, 1L << 41);
            assertTrue(big >= 1L << 40 && big < 1L << 41);
            // The span from Long.MIN_VALUE + 1 to Long.MAX_VALUE does not fit in a long, so this
            // checks that results still stay above the lower bound for such a wide range.
            assertTrue(random.nextLongRange(Long.MIN_VALUE + 1, Long.MAX_VALUE) > Long.MIN_VALUE);
            int positive = random.nextPositiveInt();
            assertTrue(positive >= 0 && positive < 0x7FFF0000);
            // nextBits(3) yields 0 to 7, the values three bits can hold; nextBits(0) below gives
            // 0.
            int bits = random.nextBits(3);
            assertTrue(bits >= 0 && bits < 8);
        }
        assertEquals(7, seven.size());
        assertEquals(0, random.nextBits(0));
        // An empty range, with low equal to high, is rejected.
        assertThrows(IllegalArgumentException.class, () -> random.nextLongRange(5, 5));

        int[] calls = {0};
        // The counter makes each factory run visible: two gets return one and the same array, and
        // the factory ran once.
        Provider once = ScopedProvider.of(() -> new int[] {++calls[0]});
        assertSame(once.get(), once.get());
        assertEquals(1, calls[0]);
        // Scoping a provider that is already scoped returns it unchanged.
        assertSame(once, ScopedProvider.of(once));
        Provider[] self = new Provider[1];
        // calls[0] is 1 here, so the first get re-enters self[0].get() while its value is still
        // being created, and that throws IllegalStateException.
        self[0] = ScopedProvider.of(() -> {
            if (calls[0]++ == 1) self[0].get();
            return new Object();
        });
        assertThrows(IllegalStateException.class, self[0]::get);

        List<String> abc = Arrays.asList("a", "b", "c");
        // The second argument picks the source kind: 0 for a List, 1 for an array, 2 for an
        // Iterator.
        IterableAdapter overList = new IterableAdapter(abc, 0);
        assertEquals(abc, walk(overList.iterator()));
        assertEquals(abc, walk(overList.iterator()));
        assertEquals(abc, walk(new IterableAdapter(new Object[] {"a", "b", "c"}, 1).iterator()));
        // Over an Iterator the adapter can be walked once; the second walk finds the iterator used
        // up and yields nothing.
        IterableAdapter once2 = new IterableAdapter(abc.iterator(), 2);
        assertEquals(abc, walk(once2.iterator()));
        assertEquals(List.of(), walk(once2.iterator()));
    }

    private static List<Object> walk(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void hierarchyTaskSetsThenUpdatesMatchingSessions() throws Exception {
        StatePublisher a = new StatePublisher(null, "a", 5);
        StatePublisher newer = new StatePublisher(null, "c", 20);
        StatePublisher other = new StatePublisher(null, "b", 0);
        List<AdSessionRecord> sessions = Arrays.asList(new AdSessionRecord("a", a),
                new AdSessionRecord("c", newer), new AdSessionRecord("b", other));
        // The registry is a process-wide singleton, which is why these sessions are removed again
        // in finally.
        SessionRegistry.instance.sessions.addAll(sessions);
        try {
            state.PreferenceStore host = new state.PreferenceStore();
            JSONObject json = new JSONObject().put("view", "root");
            HashSet<String> ids = new HashSet<>(Arrays.asList("a", "c"));
            TaskQueue queue = new TaskQueue();

            HierarchyTask set = new HierarchyTask(host, ids, json, 10, 0);
            // b joins the set only after the mode 0 task is built; the mode 0 run leaves b at 0,
            // while the mode 1 task built afterwards does change b.
            ids.add("b");
            set.owner = queue;
            queue.currentTask = set;
            // Called directly rather than through an executor, so it runs on the test thread; it
            // returns the JSON as a string.
            Object out = set.doInBackground(new Object[0]);
            assertEquals(json.toString(), out);
            set.onPostExecute(out);
            // Of a and c, only a moves, to 3; c, built with 20 where the task passes 10, stays 0.
            assertEquals(3, a.state);
            assertEquals(0, newer.state);
            assertEquals(0, other.state);
            // Nothing else is queued, so currentTask ends null.
            assertNull(queue.currentTask);

            HierarchyTask update = new HierarchyTask(host, ids, json, 10, 1);
            out = update.doInBackground(new Object[0]);
            assertEquals(json.toString(), out);
            // The update run records this JSON object as the host's last state.
            assertSame(json, host.lastState);
            update.onPostExecute(out);
            // Mode 1 sets 2 on a and on b, and c is again left at 0.
            assertEquals(2, a.state);
            assertEquals(2, other.state);
            assertEquals(0, newer.state);

            a.state = 0;
            // A new object with the same text as the stored state: doInBackground returns null and
            // onPostExecute changes nothing, as a's reset value of 0 shows.
            HierarchyTask same = new HierarchyTask(host, ids, new JSONObject(json.toString()), 10, 1);
            out = same.doInBackground(new Object[0]);
            assertNull(out);
            same.onPostExecute(out);
            assertEquals(0, a.state);

            // ClearBridgeTask drops the stored state.
            new ClearBridgeTask(host).doInBackground(new Object[0]);
            assertNull(host.lastState);
        } finally {
            SessionRegistry.instance.sessions.removeAll(sessions);
        }
    }

    /**
     * Frames a call the way a Binder client would: interface token, then the arguments, then the
     * read position rewound to 0 so the stub reads from the start.
     */
    private static Parcel call(Consumer<Parcel> args) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ICustomTabsCallback.DESCRIPTOR);
        args.accept(data);
        data.setDataPosition(0);
        return data;
    }

    /**
     * Writes a nullable Bundle the AIDL way: 1 marks it present, then the Bundle follows; every
     * recorded event ends with its value x.
     */
    private static void bundle(Parcel p) {
        p.writeInt(1);
        Bundle extras = new Bundle();
        extras.putString("k", "x");
        extras.writeToParcel(p, 0);
    }

    @Test
    public void customTabsCallbackStubDispatchesEachTransactionCode() throws Exception {
        List<String> events = new ArrayList<>();
        CustomTabsCallback callback = new CustomTabsCallback() {
            @Override public void onNavigationEvent(int e, Bundle x) { events.add("nav " + e + x.getString("k")); }
            @Override public void extraCallback(String n, Bundle x) { events.add("extra " + n + x.getString("k")); }
            @Override public Bundle extraCallbackWithResult(String n, Bundle x) { Bundle r = new Bundle(); r.putString("r", n + x.getString("k")); return r; }
            @Override public void onMessageChannelReady(Bundle x) { events.add("channel " + x.getString("k")); }
            @Override public void onPostMessage(String m, Bundle x) { events.add("post " + m + x.getString("k")); }
            @Override public void onRelationshipValidationResult(int r, Uri o, boolean ok, Bundle x) { events.add("rel " + r + o + ok + x.getString("k")); }
            @Override public void onActivityResized(int h, int w, Bundle x) { events.add("resized " + h + w + x.getString("k")); }
            @Override public void onWarmupCompleted(Bundle x) { events.add("warmup " + x.getString("k")); }
            @Override public void onActivityLayout(int l, int t, int r, int b, int s, Bundle x) { events.add("layout " + l + t + r + b + s + x.getString("k")); }
            @Override public void onMinimized(Bundle x) { events.add("min " + x.getString("k")); }
            @Override public void onUnminimized(Bundle x) { events.add("unmin " + x.getString("k")); }
        };
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(callback);
        Parcel reply = Parcel.obtain();
        // Each transaction code maps to one callback method; code 7 is the result-returning call
        // checked further down.
        stub.transact(2, call(p -> { p.writeInt(5); bundle(p); }), reply, 0);
        stub.transact(3, call(p -> { p.writeString("n"); bundle(p); }), reply, 0);
        stub.transact(4, call(LibraryPartsTest::bundle), reply, 0);
        stub.transact(5, call(p -> { p.writeString("m"); bundle(p); }), reply, 0);
        // Code 6 reads, in order, the relation 1, a present-marker and the Uri, the boolean true
        // as 1, and then the Bundle; the event joins them as rel, 1, the origin, true and x.
        stub.transact(6, call(p -> {
            p.writeInt(1);
            p.writeInt(1);
            Uri.writeToParcel(p, Uri.parse("https://o"));
            p.writeInt(1);
            bundle(p);
        }), reply, 0);
        // Height 3 then width 4 print as resized 34x.
        stub.transact(8, call(p -> { p.writeInt(3); p.writeInt(4); bundle(p); }), reply, 0);
        stub.transact(9, call(LibraryPartsTest::bundle), reply, 0);
        stub.transact(10, call(p -> { for (int i = 1; i <= 5; i++) p.writeInt(i); bundle(p); }), reply, 0);
        stub.transact(11, call(LibraryPartsTest::bundle), reply, 0);
        stub.transact(12, call(LibraryPartsTest::bundle), reply, 0);
        // The stub posts each of these callbacks to the main looper, so nothing is recorded until
        // the looper is idled.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("nav 5x", "extra nx", "channel x", "post mx", "rel 1https://otruex",
                "resized 34x", "warmup x", "layout 12345x", "min x", "unmin x"), events);

        Parcel result = Parcel.obtain();
        // Code 7 answers in the reply at once: no exception, a present-marker 1, then the Bundle
        // whose r is the name w joined with x.
        assertTrue(stub.transact(7, call(p -> { p.writeString("w"); bundle(p); }), result, 0));
        result.setDataPosition(0);
        result.readException();
        assertEquals(1, result.readInt());
        assertEquals("wx", Bundle.CREATOR.createFromParcel(result).getString("r"));
        // An unknown code is not handled, and transact returns false.
        assertFalse(stub.transact(99, call(p -> { }), reply, 0));
    }

    @Test
    public void customTabsConnectionSessionAndPackageLookup() {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        boolean[] accept = {true};
        // The browser's side of ICustomTabsService: newSession is code 3, mayLaunchUrl code 4.
        Binder browser = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface rejects calls that lack the service's token; every call first
                // carries the session's callback binder.
                data.enforceInterface(ICustomTabsService.DESCRIPTOR);
                codes.add(code);
                assertNotNull(data.readStrongBinder());
                // Code 4 may carry a Uri after a present-marker, and it is recorded only when that
                // marker is nonzero.
                if (code == 4 && data.readInt() != 0) urls.add(Uri.CREATOR.createFromParcel(data).toString());
                reply.writeNoException();
                // The boolean result travels as an int, 1 for true.
                reply.writeInt(accept[0] ? 1 : 0);
                return true;
            }
        };
        CustomTabsClient[] client = new CustomTabsClient[1];
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override public void onCustomTabsServiceConnected(ConnectedCustomTabsClient c) { client[0] = c; }
            @Override public void onServiceDisconnected(ComponentName name) { }
        };
        ComponentName name = new ComponentName("org.browser", "org.browser.Tabs");
        // Without appContext the connection refuses to build a client and throws.
        assertThrows(IllegalStateException.class, () -> connection.onServiceConnected(name, browser));
        connection.appContext = app;
        connection.onServiceConnected(name, browser);
        assertEquals(name, client[0].componentName);

        CustomTabsSession session = client[0].newSession(new CustomTabsCallback());
        session.mayLaunchUrl("https://example.org/page");
        // newSession goes out as code 3 and mayLaunchUrl as code 4, in that order.
        assertEquals(Arrays.asList(3, 4), codes);
        assertEquals(Arrays.asList("https://example.org/page"), urls);
        accept[0] = false;
        // When the browser answers false, newSession gives null instead of a session.
        assertNull(client[0].newSession(new CustomTabsCallback()));

        // With no resolvable packages there is no name.
        assertNull(CustomTabsClient.getPackageName(app));
        ResolveInfo view = new ResolveInfo();
        view.activityInfo = new ActivityInfo();
        view.activityInfo.packageName = "org.browser";
        view.activityInfo.name = "org.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), view);
        // A package that only handles VIEW intents is not enough.
        assertNull(CustomTabsClient.getPackageName(app));
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "org.browser";
        service.serviceInfo.name = "org.browser.Tabs";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.browser"), service);
        // Once the same package also resolves the Custom Tabs service action, its name is
        // returned.
        assertEquals("org.browser", CustomTabsClient.getPackageName(app));
    }

    private static Context material(int theme) {
        // Material widgets read theme attributes, so the application context is wrapped in the
        // given theme.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    /**
     * Counts text-size notices and invalidations; its drawing methods do nothing.
     */
    static final class Content extends ChipContentDrawable {
        int sizeChanges;
        int invalidations;

        @Override public void onTextSizeChange() { sizeChanges++; }
        @Override public void invalidateSelf() { invalidations++; }
        @Override public void draw(android.graphics.Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(android.graphics.ColorFilter filter) { }
        @Override public int getOpacity() { return android.graphics.PixelFormat.TRANSLUCENT; }
    }

    @Test
    public void chipHelpersOnARealChip() {
        Context context = material(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        Chip chip = new Chip(context);
        chip.setText("Tea");
        chip.setCloseIconVisible(true);
        chip.setCloseIconContentDescription(null);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);
        ArrayList<Object> ids = new ArrayList<>();
        helper.collectVirtualViews(ids);
        // With the close icon visible but no close listener, only the chip body, id 0, is listed;
        // setting the listener adds the close icon as id 1.
        assertEquals(Arrays.asList(0), ids);
        chip.setOnCloseIconClickListener(v -> { });
        ids.clear();
        helper.collectVirtualViews(ids);
        assertEquals(Arrays.asList(0, 1), ids);

        // The bounds give the close icon a nonempty rectangle for its node.
        chip.getChipDrawable().setBounds(0, 0, 200, 64);
        NodeInfo close = new NodeInfo(AccessibilityNodeInfo.obtain());
        // With its own description set to null, the close node falls back to Material's
        // description template filled with the chip text Tea, and it offers a click action.
        helper.populateNode(1, close);
        assertEquals(context.getString(com.google.android.material.R.string.mtrl_chip_close_icon_content_description, "Tea"),
                close.info.getContentDescription().toString());
        assertTrue(close.info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        Rect bounds = new Rect();
        close.info.getBoundsInParent(bounds);
        assertFalse(bounds.isEmpty());
        NodeInfo body = new NodeInfo(AccessibilityNodeInfo.obtain());
        helper.populateNode(0, body);
        assertEquals("", body.info.getContentDescription().toString());

        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        // The outline is a rectangle equal to the drawable's bounds, 0, 0, 200, 64.
        assertTrue(outline.getRect(bounds));
        assertEquals(new Rect(0, 0, 200, 64), bounds);

        ChipGroup group = new ChipGroup(context);
        group.setSingleSelection(true);
        chip.setId(View.generateViewId());
        group.addView(chip);
        // In a single-selection group, forwarding checked=true for the chip makes it the group's
        // checked chip.
        new ChipCheckedForwarder(chip).onCheckedChanged(chip, true);
        assertEquals(chip.getId(), group.getCheckedChipId());
        // This forwarder holds a new chip that belongs to no group, and the call returns without
        // throwing.
        new ChipCheckedForwarder(new Chip(context)).onCheckedChanged(chip, true);

        ((ChipDrawable) chip.getChipDrawable()).setText("Cake");
        // Mode 0 on the chip: after the font arrives, the chip reports its text as Tea, although
        // its drawable was set to Cake.
        new ChipFontCallback(chip, 0).onFontRetrieved(Typeface.DEFAULT, true);
        assertEquals("Tea", chip.getText().toString());

        Content content = new Content();
        TextWidthTracker tracker = new TextWidthTracker(content);
        ChipFontCallback font = new ChipFontCallback(tracker, 1);
        tracker.widthDirty = false;
        // Mode 1 on the tracker: a retrieval flagged true leaves the width clean and notifies
        // nobody; a retrieval flagged false and a failure each mark it dirty and give one size
        // notice and one invalidation, hence the counts of 2 and 2.
        font.onFontRetrieved(Typeface.DEFAULT, true);
        assertFalse(tracker.widthDirty);
        font.onFontRetrieved(Typeface.DEFAULT, false);
        assertTrue(tracker.widthDirty);
        tracker.widthDirty = false;
        font.onFontRetrievalFailed(1);
        assertTrue(tracker.widthDirty);
        assertEquals(2, content.sizeChanges);
        assertEquals(2, content.invalidations);
    }

    @Test
    public void colorFaderMatchesMaterialsElevationOverlay() {
        Context dark = material(com.google.android.material.R.style.Theme_MaterialComponents);
        ColorFader fader = new ColorFader(dark);
        ElevationOverlayProvider overlay = new ElevationOverlayProvider(dark);
        int surface = MaterialColors.getColor(dark, com.google.android.material.R.attr.colorSurface, 0);
        // 8 dp converted to pixels, the elevation the comparisons use.
        float elevation = 8 * dark.getResources().getDisplayMetrics().density;
        assertNotEquals(surface, fader.tintColor(surface, elevation));
        // At 8 dp on the dark theme, the tint changes the surface colour and equals Material's
        // overlay composite, and it does so for the surface with alpha 0x80 as well.
        assertEquals(overlay.compositeOverlayIfNeeded(surface, elevation), fader.tintColor(surface, elevation));
        int halfSurface = surface & 0x80FFFFFF;
        assertEquals(overlay.compositeOverlayIfNeeded(halfSurface, elevation), fader.tintColor(halfSurface, elevation));
        // Zero elevation, a colour other than the surface, and the light theme each leave the
        // colour as given.
        assertEquals(surface, fader.tintColor(surface, 0));
        assertEquals(Color.RED, fader.tintColor(Color.RED, elevation));

        Context light = material(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        int lightSurface = MaterialColors.getColor(light, com.google.android.material.R.attr.colorSurface, 0);
        assertEquals(lightSurface, new ColorFader(light).tintColor(lightSurface, elevation));
    }

    @Test
    public void outsideTouchAndInAppMessageDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        // A 200 by 200 content view leaves room around it in the window for an outside touch.
        dialog.setContentView(new FrameLayout(activity), new ViewGroup.LayoutParams(200, 200));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect());
        MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                content.getLeft() + content.getWidth() / 2f, content.getTop() + content.getHeight() / 2f, 0);
        // A touch at the centre of the content is not consumed, and the dialog stays open.
        assertFalse(listener.onTouch(decor, inside));
        assertTrue(dialog.isShowing());
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                content.getRight() + 10, content.getBottom() + 10, 0);
        // 10 px beyond the content's bottom-right corner the touch is consumed and the dialog is
        // dismissed; afterwards the event's action is still ACTION_UP.
        assertTrue(listener.onTouch(decor, outside));
        assertEquals(MotionEvent.ACTION_UP, outside.getAction());
        assertFalse(dialog.isShowing());

        List<Object> told = new ArrayList<>();
        FirebaseInAppMessagingDisplay messages = new FirebaseInAppMessagingDisplay();
        messages.G = new InAppMessage(new InAppMessage.CampaignMetadata("c1"));
        messages.H = new FirebaseInAppMessagingDisplayCallbacks() {
            @Override public void b() { told.add("seen"); }
            @Override public void messageDismissed(InAppMessagingDismissType how) { told.add(how); }
        };
        View shown = messages.view = new View(activity);
        activity.setContentView(shown);
        // One click reports a single dismissal of type CLICK, clears view, G and H, and detaches
        // the shown view from its parent.
        new app.dialog2.MenuClickListener(messages, activity).onClick(shown);
        assertEquals(Arrays.asList(InAppMessagingDismissType.CLICK), told);
        assertNull(messages.view);
        assertNull(messages.G);
        assertNull(messages.H);
        assertNull(shown.getParent());
    }

    @Test
    public void dataSourceDelegateHolderAndDispatcherCases() throws Exception {
        Object[] value = {0};
        DataStream stream = new DataStream() { };
        // The anonymous store applies the transform to value[0] and returns the result, so an
        // update through the source gives 0 + 1 = 1.
        FlowDataSource source = new FlowDataSource(new store.CoreStore(stream) {
            @Override
            public Object update(functions.CoroutineOperation transform, app.coroutines.Completion completion) {
                value[0] = transform.invoke(value[0], completion);
                return value[0];
            }
        });
        assertEquals(1, source.update((v, c) -> (Integer) v + 1, null));
        assertEquals(1, value[0]);
        // getData hands back the stream the store was built with.
        assertSame(stream, source.getData());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View snackbar = new View(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        params.bottomMargin = 5;
        snackbar.setLayoutParams(params);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(1, 0, 3, 4)).build();
        // Kind 0 returns the same insets object it received; the margins become bottom 5 + 4 = 9,
        // left 0 + 1 = 1 and right 0 + 3 = 3.
        assertSame(insets, new DelegateHolder(new BottomBarInsetMargins(snackbar), 0).onApplyWindowInsets(snackbar, insets));
        assertEquals(Arrays.asList(9, 1, 3), Arrays.asList(params.bottomMargin, params.leftMargin, params.rightMargin));

        PendingFlags flags = new PendingFlags();
        flags.pending = true;
        // Case 0 keeps pending while the flags are not cancelled and clears it once cancelled is
        // set.
        new RunnableDispatcher(flags, 0).run();
        assertTrue(flags.pending);
        flags.cancelled = true;
        new RunnableDispatcher(flags, 0).run();
        assertFalse(flags.pending);

        SharedPreferences prefs = activity.getSharedPreferences("queue", Context.MODE_PRIVATE);
        prefs.edit().putString("q", "a,").commit();
        prefs.DialogBinding queue = new prefs.DialogBinding(prefs, "q", ",");
        queue.queue.add("b");
        // Case 5 writes the queued b after the stored text, with each entry followed by the
        // separator: a, then b, gives a,b,.
        new RunnableDispatcher(queue, 5).run();
        assertEquals("a,b,", prefs.getString("q", null));

        File root = Files.createTempDirectory("keys").toFile();
        keys.SerializedKeys keys = new keys.SerializedKeys(
                new common.WriteTarget(new storage.KeysWriter(root), "s1"), false);
        // A queued write together with a marked reference is what makes case 8 write the keys.
        keys.queuedWrite.set(() -> { });
        keys.keysRef.getReference().keys.put("k", "v");
        keys.keysRef.set(keys.keysRef.getReference(), true);
        // Case 8 writes s1/keys as JSON, then empties queuedWrite and unmarks the reference.
        new RunnableDispatcher(keys, 8).run();
        File written = new File(root, "s1/keys");
        assertEquals("v", new JSONObject(new String(Files.readAllBytes(written.toPath()), "UTF-8")).getString("k"));
        assertNull(keys.queuedWrite.get());
        assertFalse(keys.keysRef.isMarked());
        assertTrue(written.delete());
        // With the reference unmarked, a second run writes nothing, so the deleted file stays
        // absent.
        new RunnableDispatcher(keys, 8).run();
        assertFalse(written.exists());

        int[] ran = {0};
        androidx.activity.ReportFullyDrawnExecutor drawn = new androidx.activity.ReportFullyDrawnExecutor();
        drawn.y = () -> ran[0]++;
        // Two dispatches of case 10 run the runnable stored in y only once.
        new RunnableDispatcher(drawn, 10).run();
        new RunnableDispatcher(drawn, 10).run();
        assertEquals(1, ran[0]);

        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        // Case 25 on a focused field shows the soft keyboard.
        new RunnableDispatcher(field, 25).run();
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isSoftInputVisible());
    }
}
