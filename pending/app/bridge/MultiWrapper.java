/*
 * Bundles many unrelated adapters behind one class: each constructor records an integer kind and a
 * payload object, and most methods cast payload to the type their kind expects, so calling a
 * method meant for another kind fails with ClassCastException. Camera calls go through a
 * CameraManager payload and turn access errors into CameraException. accept marshals the payload
 * into a Parcel and sends it through a binder proxy. The HTTP callbacks settle a PendingResult
 * exactly once. The Context constructor backs a lazily created process-wide instance whose
 * TimelineKey clear2 wipes under its lock.
 */
package app.bridge;

import app.editor.AudioAttributesHelper;

import people.PersonInfo;

import app.livekit.rtc.TaggedCallback;

import screen.ScreenScope;
import screen.StateFlowAdapter;

import flow2.FlowUtils;
import flow.MutableStateFlow;

import app.util2.CameraSessionHandle;
import app.util2.CameraSessionListener;

import parcels.ParcelableHolder;

import bitmap.BitmapSink;
import bitmap.BitmapRequest;
import bitmap.BitmapResult;
import bitmap.BitmapEncoder;

import adapter.wrapper.TaggedWrapper;

import sessions.SessionRequest;
import sessions.SessionHandle;
import sessions.SessionOptions;

import content.BuildResult;
import content.ContentBuilder;

import paging.ResultHolder;
import paging.ResultCallback;
import paging.ResultSource;
import paging.ResultCallbackBase;

import app.layout.measure.SessionFactory;

import service.ServiceStub;
import service.BinderStub;
import service.ServiceCodes;

import app.dispatch3.ResultSink;

import app.dispatch5.PendingResult;
import futures.ResultDispatcher;
import futures.ErrorOutcome;

import app.camera.CameraException;

import threading.CameraExecutor;

import app.player.bridge.AudioAttributesCompat;
import app.player.bridge.AudioAttributesConfig;

import app.ui.helpers.ShortcutData;

import locus.LocusIdInfo;
import locus.LocusIdHelper;

import shortcut.ShortcutCompatHelper;

import clip.ClipDataHelper;

import hardware.CameraManagerFactory;

import config.ConfigHolder;

import values.ValueHolder;

import quirks.QuirkRegistry;

import app.util.ComposeParcelUtils;

import app.chat.ui2.ChatComponentsKt;

import tasks.CompletionCallback;

import execution.ExecutionTag;
import execution.ExecutionInfo;

import app.chat.compose.ComposeRequest;
import app.chat.compose.ComposeProxy;

import binder.BinderClient;
import binder.ParcelWritable;

import proxies.ProxyBase;
import proxies.CallbackStub;
import proxies.RequestBinder;
import proxies.ProxyStub;
import proxies.ParcelWriter;

import payloads.BinderPayload;

import codes.ShutterCodes;

import callbacks.CallbackAdapter;

import coroutines.Continuation;
import coroutines.impl.ContinuationImpl;

import bus.EventBus;

import remote.ConnectRunnable;

import imaging.BitmapProcessor;

import http.HttpCallback;
import http.HttpResponse;
import http.RealCall;

import android.javax.sip.o_2;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.Image;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class MultiWrapper implements ConnectRunnable, BitmapProcessor, HttpCallback, CameraSessionListener, ResultSink, BitmapSink, ContentBuilder, ResultHolder {

    /**
     * Process-wide instance, created on first getInstance call and never replaced afterwards.
     */
    public static MultiWrapper instance;

    /**
     * Selects which payload type and which branch of accept and toString apply; it is fixed at
     * construction.
     */
    public final int kind;

    /**
     * Holds the kind-specific object, such as an Image.Plane, ContentInfo.Builder, CameraManager,
     * ShortcutData or PendingResult; it stays null for the (int, boolean) constructor.
     */
    public Object payload;

    /**
     * Wraps accessibility collection-item info under kind 25, always passing false for the heading
     * flag, so that only the selected state and the grid position vary.
     */
    public static MultiWrapper collectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new MultiWrapper(25, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * Both the method modifier and the inner block lock MultiWrapper.class, so two threads cannot
     * both see null and build two instances.
     */
    public static synchronized MultiWrapper getInstance(Context context) {
        MultiWrapper multiWrapper;
        // Only the application context is kept, so an Activity passed in is not retained by the
        // long-lived instance.
        context = context.getApplicationContext();
        synchronized (MultiWrapper.class) {
            if (instance == null) {
                instance = new MultiWrapper(context);
            }
            multiWrapper = instance;
        }
        return multiWrapper;
    }

    /**
     * Returns true only on API 28, only for an exception whose class is exactly RuntimeException
     * (subclasses give null here), and only when the top stack frame is the _enableShutterSound
     * method.
     */
    public static boolean isShutterSoundError(RuntimeException runtimeException) {
        boolean z = false;
        if (Build.VERSION.SDK_INT == 28) {
            StackTraceElement[] stackTrace = runtimeException.getClass().equals(RuntimeException.class) ? runtimeException.getStackTrace() : null;
            if ((stackTrace == null || stackTrace.length < 0) ? false : "_enableShutterSound".equals(stackTrace[0].getMethodName())) {
                z = true;
            }
        }
        return z;
    }

    public Set getEmptySet() throws CameraException {
        return Collections.emptySet();
    }

    @Override
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.payload).getBuffer();
    }

    @Override
    public void onCaptureState(int i) {
    }

    @Override
    public BuildResult build2() {
        // The builder payload comes from the ClipData constructor; setSource, setUri and
        // applyExtras must be called before this, because build snapshots the builder's state at
        // that moment.
        return new BuildResult(new TaggedWrapper(((ContentInfo.Builder) this.payload).build()));
    }

    /**
     * Sends the payload to a remote binder; the kind decides the proxy type, the parcel layout and
     * whether the call waits for a reply.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            switch (kind) {
                // One-way call: a leading int of 0 marks an absent payload, and 1 means the
                // parcelable follows.
                case 3: {
                    BinderClient request = (ComposeRequest) client;
                    CompletionCallback callback = (CompletionCallback) completion;
                    ProxyBase stub = (ComposeProxy) request.getProxy();
                    Parcel data = Parcel.obtain();

                    data.writeInterfaceToken(stub.descriptor);

                    int code = ShutterCodes.code;
                    ParcelWritable value = (ParcelWritable) payload;
                    boolean isNull = value == null;
                    if (isNull) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    }
                    try {
                        // Flag 1 makes the transaction one-way with no reply parcel, so the
                        // callback is completed right after sending, without waiting for the
                        // remote side to finish.
                        stub.binder.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }
                    // Because of the try/finally above, this line is reached only if transact did
                    // not throw.
                    callback.complete(null);
                    break;
                }
                // Synchronous call: the callback is not completed here but passed to the remote
                // side as a binder via CallbackAdapter.
                case 20: {
                    BinderClient stub2 = (ServiceStub) client;
                    CompletionCallback callback2 = (CompletionCallback) completion;
                    CallbackAdapter callback2a = new CallbackAdapter(callback2);
                    BinderStub proxy = (BinderStub) stub2.getProxy();

                    Parcel data2 = Parcel.obtain();
                    data2.writeInterfaceToken(proxy.descriptor);
                    int code2 = ServiceCodes.code;
                    data2.writeStrongBinder(callback2a);
                    ParcelableHolder payload2 = (ParcelableHolder) payload;
                    // A presence marker of 1 is always written, so this kind requires a non-null
                    // payload; a null would fail at writeToParcel.
                    data2.writeInt(1);
                    payload2.writeToParcel(data2, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        proxy.binder.transact(1, data2, reply, 0);
                        // Rethrows any exception the remote side wrote into the reply, before both
                        // parcels are recycled in the finally block.
                        reply.readException();
                    } finally {
                        data2.recycle();
                        reply.recycle();
                    }
                    break;
                }
                // Any kind other than 3 or 20 takes this path, where the parcel is obtained from
                // the proxy and send dispatches it.
                default: {
                    BinderClient request2 = (RequestBinder) client;
                    CompletionCallback callback3 = (CompletionCallback) completion;
                    CallbackStub stub3 = new CallbackStub(callback3, 0);
                    ProxyBase proxy4 = (ProxyStub) request2.getProxy();
                    BinderPayload payload3 = (BinderPayload) payload;
                    Parcel data4 = proxy4.obtainParcel();
                    int id = ParcelWriter.transactionCode;
                    data4.writeStrongBinder(stub3);
                    ParcelWriter.writeHolder(data4, payload3);
                    proxy4.send(data4, 2);
                    break;
                }
            }
        } catch (Throwable throwable) {
            // checked binder exceptions pass through unchanged
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onFailure(RealCall call, IOException e) {
        PendingResult result = (PendingResult) payload;

        ErrorOutcome outcome = new ErrorOutcome(e);

        // The compare-and-set succeeds only while the result is still unset, so if onResponse has
        // already stored a response, a later failure is dropped and no second notification
        // happens.
        if (ResultDispatcher.STATE.compareAndSet(result, null, outcome)) {

            ResultDispatcher.notifyResult(result);
        }
    }

    @Override
    public void onResponse(RealCall call, HttpResponse resp) {
        PendingResult result = (PendingResult) payload;

        // The same first-wins rule applies here: the response is stored only if no failure or
        // earlier response is present.
        if (ResultDispatcher.STATE.compareAndSet(
                result,
                null,
                resp
        )) {
            ResultDispatcher.notifyResult(result);
        }
    }

    @Override
    public Object collect(Continuation continuation2) {
        Continuation continuation = continuation2;
        MutableStateFlow stateFlow = ((ScreenScope) payload).stateFlow;
        // Wraps the ScreenScope's state flow and hands the collection to FlowUtils with the
        // caller's continuation; the returned value is passed back unchanged.
        Object collectState = FlowUtils.collectState(new StateFlowAdapter(stateFlow, 0), (ContinuationImpl) continuation);
        return collectState;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                    ExecutionTag tag = ExecutionTag.INSTANCE;
                    // Dropping the first 7 characters leaves "execution", so an ExecutionInfo
                    // named run prints as execution(run).
                    String name = "method-execution".substring(7);
                    StringBuffer sb = new StringBuffer(name);
                    String name2 = ((ExecutionInfo) this.payload).getName();
                    StringBuffer sb2 = sb.append("(");
                    StringBuffer sb3 = sb2.append(name2);
                    StringBuffer sb4 = sb3.append(")");
                    return sb4.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The error itself is ignored; any failure simply closes the camera session handle.
     */
    @Override
    public void closeOnError(Throwable th) {
        ((CameraSessionHandle) payload).close();
    }

    /**
     * Kind 5 with a counter that starts at 0; the executor argument is not stored.
     */
    public MultiWrapper(CameraExecutor cameraExecutor) {
        this.kind = 5;
        this.payload = new AtomicInteger(0);
    }

    /**
     * Kind 16 loads the surface-combination quirk, and every other kind falls back to the
     * small-display-size quirk from the same registry.
     */
    public MultiWrapper(int i) {
        this.kind = i;
        switch (this.kind) {
            case 16:
                this.payload = (ExtraSupportedSurfaceCombinationsQuirk) QuirkRegistry.instance.getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.payload = (SmallDisplaySizeQuirk) QuirkRegistry.instance.getQuirk(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    /**
     * Kind 7 wraps the capture session, passing null as the second argument.
     */
    public MultiWrapper(CameraCaptureSession capture) {
        this.kind = 7;
        this.payload = new o_2(capture, null);
    }

    /**
     * Only null or a Void reaches the end of this method; any other value throws
     * ClassCastException from the cast.
     */
    @Override
    public void onComplete(Object unit) {
        // the result is expected to be Void
        Void ignored = (Void) unit;
    }

    /**
     * Generic constructor used by factories such as collectionItem; it trusts the caller to pair
     * the kind with a matching payload type.
     */
    public MultiWrapper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Sets only the kind; payload stays null, so methods that cast payload would fail on this
     * instance.
     */
    public MultiWrapper(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Copies a ShortcutInfo into a ShortcutData payload (kind 6) so it can be checked later with
     * validate.
     */
    public MultiWrapper(Context context, ShortcutInfo shortcutInfo) {
        this.kind = 6;
        this.payload = new ShortcutData();
        ShortcutData shortcutData = (ShortcutData) this.payload;
        shortcutData.context = context;
        shortcutData.id = shortcutInfo.getId();
        shortcutInfo.getPackage();
        shortcutData = (ShortcutData) this.payload;
        Intent[] intents = shortcutInfo.getIntents();
        // Copying the array keeps later changes to the ShortcutInfo's intents array out of the
        // snapshot.
        shortcutData.intents = Arrays.copyOf(intents, intents.length);
        shortcutData = (ShortcutData) this.payload;
        ComponentName activity = shortcutInfo.getActivity();
        shortcutData.activity = activity;
        shortcutData = (ShortcutData) this.payload;
        CharSequence shortLabel = shortcutInfo.getShortLabel();
        shortcutData.shortLabel = shortLabel;
        shortcutData = (ShortcutData) this.payload;
        CharSequence longLabel = shortcutInfo.getLongLabel();
        shortcutData.longLabel = longLabel;
        shortcutData = (ShortcutData) this.payload;
        CharSequence disabledMessage = shortcutInfo.getDisabledMessage();
        shortcutData.disabledMessage = disabledMessage;
        shortcutData = (ShortcutData) this.payload;
        shortcutInfo.getDisabledReason();
        shortcutData = (ShortcutData) this.payload;
        Set categories = shortcutInfo.getCategories();
        shortcutData.categories = categories;
        PersistableBundle extras = shortcutInfo.getExtras();
        PersonInfo[] persons = null;
        // persons stays null when the extras are missing or have no extraPersonCount key.
        if (extras != null) {
            if (extras.containsKey("extraPersonCount")) {
                int personCount = extras.getInt("extraPersonCount");
                persons = new PersonInfo[personCount];
                int i = 0;
                while (i < personCount) {
                    int next = i + 1;
                    // Bundle keys are 1-based and the array is 0-based: with a count of 2,
                    // extraPerson_1 fills persons[0] and extraPerson_2 fills persons[1].
                    BaseBundle personBundle = extras.getPersistableBundle("extraPerson_" + next);
                    String personName = personBundle.getString("name");
                    String personUri = personBundle.getString("uri");
                    String personKey = personBundle.getString("key");
                    boolean isBot = personBundle.getBoolean("isBot");
                    boolean isImportant = personBundle.getBoolean("isImportant");
                    PersonInfo person = new PersonInfo();
                    person.name = personName;
                    person.icon = null;
                    person.uri = personUri;
                    person.key = personKey;
                    person.isBot = isBot;
                    person.isImportant = isImportant;
                    persons[i] = person;
                    i = next;
                }
            }
        }
        shortcutData.persons = persons;
        shortcutInfo.getUserHandle();
        shortcutInfo.getLastChangedTimestamp();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            ShortcutCompatHelper.trackShortcut(shortcutInfo);
        }

        shortcutInfo.isDynamic();
        shortcutInfo.isPinned();
        shortcutInfo.isDeclaredInManifest();
        shortcutInfo.isImmutable();
        shortcutInfo.isEnabled();
        shortcutInfo.hasKeyFieldsOnly();
        LocusIdInfo locusIdInfo = null;
        // From API 29 the locus id comes from the ShortcutInfo itself, and an empty id there
        // throws IllegalArgumentException; older releases read the extraLocusId string from the
        // extras instead.
        if (sdkInt >= 29) {

            if (shortcutInfo.getLocusId() != null) {
                LocusId shortcutLocusId = shortcutInfo.getLocusId();
                ComposeParcelUtils.checkNotNull(shortcutLocusId, "locusId cannot be null");
                String locusIdValue = LocusIdHelper.getId(shortcutLocusId);
                if (TextUtils.isEmpty(locusIdValue)) {
                    throw new IllegalArgumentException("id cannot be empty");
                } else {
                    LocusIdInfo newInfo = new LocusIdInfo(locusIdValue);
                    locusIdInfo = newInfo;
                }
            }
        } else {
            BaseBundle baseBundle = shortcutInfo.getExtras();
            if (baseBundle != null) {
                String locusId = baseBundle.getString("extraLocusId");
                if (locusId != null) {
                    locusIdInfo = new LocusIdInfo(locusId);
                }
            }
        }

        shortcutData = (ShortcutData) this.payload;
        shortcutData.locusId = locusIdInfo;
        shortcutData = (ShortcutData) this.payload;
        int rank = shortcutInfo.getRank();
        shortcutData.rank = rank;
        shortcutData = (ShortcutData) this.payload;
        PersistableBundle bundle = shortcutInfo.getExtras();
        shortcutData.extras = bundle;
    }

    public MultiWrapper(Context context, CameraManagerFactory cameraManagerFactory) {
        this.kind = 9;
        this.payload = (CameraManager) context.getSystemService("camera");
    }

    public MultiWrapper(ClipData data, int source) {
        this.kind = 24;
        this.payload = ClipDataHelper.createBuilder(data, source);
    }

    public MultiWrapper(ConfigHolder configHolder, ValueHolder valueHolder, int i) {
        this.kind = i;
        this.payload = valueHolder;
    }

    /**
     * Checks the label before the intents, so a shortcut missing both reports the label error; it
     * returns the same payload object, not a copy.
     */
    public ShortcutData validate() {
        ShortcutData shortcutData = (ShortcutData) this.payload;
        CharSequence shortLabel = shortcutData.shortLabel;
        if (!TextUtils.isEmpty(shortLabel)) {
            Intent[] intents = shortcutData.intents;
            if (intents != null && intents.length != 0) {
                return shortcutData;
            }
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        throw new IllegalArgumentException("Shortcut must have a non-empty label");
    }

    /**
     * Kind 2 builds fixed audio attributes: content type 0, flags 0, usage 1, with further
     * settings only on newer releases.
     */
    public MultiWrapper(AudioAttributesConfig audioAttributesConfig) {
        this.kind = 2;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();

        int unset = 0;
        android.media.AudioAttributes.Builder contentType = builder.setContentType(unset);
        android.media.AudioAttributes.Builder flags = contentType.setFlags(unset);
        android.media.AudioAttributes.Builder usage = flags.setUsage(1);
        if (Build.VERSION.SDK_INT >= 29) {
            AudioAttributesHelper.configureApi29(usage);
        }
        // On API 32 and above both the capture policy and the haptic policy are applied, in
        // addition to the API 29 configuration above.
        if (Build.VERSION.SDK_INT >= 32) {
            AudioAttributesCompat.applyCapturePolicy(usage);
            AudioAttributesCompat.applyHapticPolicy(usage);
        }
        AudioAttributes build = usage.build();
        this.payload = build;
    }

    /**
     * Kind 0, used by getInstance: the key is loaded and then migrated at once, in that order,
     * before the instance is published.
     */
    public MultiWrapper(Context context) {
        this.kind = 0;
        TimelineKey timelineKey = TimelineKey.fromContext(context);
        this.payload = timelineKey;
        timelineKey.load();
        timelineKey.migrate();
    }

    /**
     * Together with getBuffer2 and getRowStride2, this reads from an Image.Plane payload.
     */
    @Override
    public int getPixelStride2() {
        return ((Image.Plane) this.payload).getPixelStride();
    }

    @Override
    public int getRowStride2() {
        return ((Image.Plane) this.payload).getRowStride();
    }

    @Override
    public void setSource(int i) {
        ClipDataHelper.setSource((ContentInfo.Builder) this.payload, i);
    }

    @Override
    public void setUri(Uri uri2) {
        ClipDataHelper.setUri((ContentInfo.Builder) this.payload, uri2);
    }

    /**
     * The bitmap's byte size is computed first and passed along with it, so the encoder gets the
     * size without measuring again.
     */
    @Override
    public void submitBitmap(BitmapRequest bitmapRequest, Bitmap bitmap, Map map2) {

        int i = ChatComponentsKt.bitmapByteSize(bitmap);
        ((BitmapEncoder) this.payload).encode(bitmapRequest, bitmap, map2, i);
    }

    @Override
    public void submit(ResultCallback resultCallback) {
        ResultCallback callback = resultCallback;
        ResultSource resultSource = (ResultSource) this.payload;
        EventBus eventBus = (EventBus) resultSource.wrapper.value;
        int tag = 5;
        // The bus receives the callback typed as ResultCallbackBase when it is one and null
        // otherwise, plus the callback wrapped with tag 5.
        ResultCallbackBase base = callback instanceof ResultCallbackBase ? (ResultCallbackBase) callback : null;
        TaggedCallback message = new TaggedCallback(tag, callback);
        eventBus.dispatch(base, message);
    }

    /**
     * Any CameraAccessException is wrapped; among runtime errors, only those that
     * isShutterSoundError matches are wrapped in CameraException, and the rest are rethrown as
     * they are.
     */
    public CameraCharacteristics getCharacteristics(String str) throws CameraException {
        try {
            CameraCharacteristics cameraCharacteristics = ((CameraManager) this.payload).getCameraCharacteristics(str);
            return cameraCharacteristics;
        } catch (RuntimeException e) {
            if (isShutterSoundError(e)) {
                throw new CameraException(e);
            }
            throw e;
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    /**
     * Always returns null, whatever request it is given.
     */
    @Override
    public BitmapResult process(BitmapRequest bitmapRequest) {
        return null;
    }

    @Override
    public void applyExtras(Bundle bundle) {
        ClipDataHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    public void openCamera2(String cameraId, CameraExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraException {
        try {
            ((CameraManager) this.payload).openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            if (isShutterSoundError(e)) {
                throw new CameraException(e);
            }
            throw e;
        }
    }

    /**
     * Hands all three arguments straight to the SessionFactory payload.
     */
    public SessionHandle createSession(SessionRequest sessionRequest, SessionOptions sessionOptions, long j) {
        return ((SessionFactory) this.payload).create(sessionRequest, sessionOptions, j);
    }

    /**
     * Holds both this object's monitor and the key's own ReentrantLock, so the clear cannot
     * interleave with other holders of that lock.
     */
    public synchronized void clear2() {
        TimelineKey timelineKey = (TimelineKey) this.payload;
        ReentrantLock lock = timelineKey.lock;
        lock.lock();
        try {
            SharedPreferences.Editor editor = timelineKey.prefs.edit();
            editor.clear();
            // apply commits to memory at once and writes to disk asynchronously, so this returns
            // before the file is updated.
            editor.apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
