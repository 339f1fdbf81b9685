/*
 * Bundles many unrelated callback interfaces into one class: the constructor fixes kind, and each
 * method switches on it or simply casts target to the type it needs. Menu callbacks pass through
 * to an action menu view, a toolbar or an item listener. The insets callback updates a coordinator
 * layout. The digest, loader, fetcher, converter and encoder methods feed a resource loading
 * pipeline. The web message callback turns boundary-interface handlers into a WebMessageData that
 * it forwards to a WebMessageListener. The caller must pair each kind with a matching target,
 * because nothing checks the pair before the casts run.
 */
package app.core;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k2_2;
import androidx.appcompat.widget.l2_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import accessibility.ViewCommand;
import arraypool.BufferPool;
import boundary.ArrayUtils;
import cache.CacheProvider;
import coordinator.ChildLayoutParams;
import delegate.Delegate;
import digest.DigestContainer;
import encode.DataEncoder;
import encode.EncodeOptions;
import functions.Function1;
import job.PooledJob;
import menu.MenuCallback;
import menu.MenuModel;
import modelloader.AssetFetcherFactory;
import modelloader.AssetLoader;
import modelloader.BytesConverter;
import modelloader.DelegatingLoader;
import modelloader.Loader;
import modelloader.LoaderDelegate;
import modelloader.LoaderFactory;
import modelloader.MultiLoaderFactory;
import pager.PageAccessibilityProvider;
import pool.PoolFactory;
import pools.ObjectPool;
import res.JobFactory;
import res.SourceEntry;
import text.TextViewHelper;
import typeface.EntryInspector;
import viewsupport.InsetsControllerApi30;
import viewsupport.InsetsControllerLegacy;
import viewsupport.InsetsImpl;
import viewsupport.OnApplyInsetsListener;
import viewsupport.ViewCompat;
import viewsupport.WindowInsetsCompat;
import webbridge.FeatureFlags;
import webbridge.ReplyProxy;
import webbridge.ReplyProxyFactory;
import webmessage.WebMessageData;
import webmessage.WebMessageListener;

import com.syleto.recorder.model.extension.MenuItemExtensions;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects which
 * behaviour applies and {@code target} holds the object it works on.
 */
public class WebMessageAdapter implements MenuCallback, OnApplyInsetsListener, EntryInspector, androidx.databinding.n_2,
        ViewCommand, WebMessageListenerBoundaryInterface, PoolFactory, LoaderFactory, AssetFetcherFactory,
        BytesConverter, DataEncoder {

    /**
     * Fixed at construction; a kind paired with a target of the wrong type only fails later, as a
     * ClassCastException in whichever method casts it.
     */
    public final int kind;

    /**
     * Set once; its runtime type depends on which constructor ran.
     */
    public final Object target;

    /**
     * Kind 28 gets a LoaderDelegate bound to this adapter, which createResourceLoader later wraps;
     * kind 24 and every other value get an empty ArrayDeque.
     */
    public WebMessageAdapter(int k) {
        kind = k;
        switch (kind) {
            case 24:
                target = new ArrayDeque();
                return;
            case 28:
                target = new LoaderDelegate(this, 0);
                return;
            default:
                target = new ArrayDeque();
                return;
        }
    }

    /**
     * Uses the API 30 controller on SDK 30 and newer and the legacy one below it, both built from
     * the view.
     */
    public WebMessageAdapter(View view) {
        kind = 11;
        if (Build.VERSION.SDK_INT >= 30) {
            target = new InsetsControllerApi30(view);
        } else {
            target = new InsetsControllerLegacy(view);
        }
    }

    /**
     * Builds one object from the listener, field id and reference queue plus this adapter.
     */
    public WebMessageAdapter(androidx.databinding.v_2 listener, int localFieldId, ReferenceQueue referenceQueue) {
        kind = 13;
        target = new androidx.databinding.w_2(listener, localFieldId, this, referenceQueue);
    }

    public WebMessageAdapter(Delegate delegate) {
        kind = 6;
        target = delegate;
    }

    /**
     * Takes obj as given for kind k, with no check that the two match.
     */
    public WebMessageAdapter(Object obj, int k) {
        kind = k;
        target = obj;
    }

    /**
     * Always builds the API 30 controller, since a WindowInsetsController exists only from API 30
     * on.
     */
    public WebMessageAdapter(WindowInsetsController controller) {
        kind = 11;
        target = new InsetsControllerApi30(controller);
    }

    /**
     * Rejects null here, so the failure shows at construction instead of inside the helper.
     */
    public WebMessageAdapter(TextView view) {
        kind = 16;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewHelper(view);
    }

    /**
     * Matches wrapBytes, which turns byte arrays into an InputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Kind 2 asks the action menu view's listener, which must be a CallbackAdapter around a
     * Toolbar. Kind 3 passes the item to a function through MenuItemExtensions. Any other kind
     * returns false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            case 2:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                androidx.appcompat.widget.r_2 clickListener = actionMenuView.A;
                if (clickListener != null) {
                    CallbackAdapter callbackAdapter = (CallbackAdapter) clickListener;
                    int result = 0;
                    if (((Toolbar) callbackAdapter.target).G.u()) {
                        result = 1;
                    } else {
                        ((Toolbar) callbackAdapter.target).getClass();
                    }
                    // True only when the toolbar check succeeded; with no listener set the item
                    // stays unhandled.
                    if (result != 0) {
                        handled = true;
                    }
                }
                return handled;
            case 3:
                k2_2 itemListener = ((l2_2) this.target).d;
                if (itemListener != null) {
                    com.facebook.login.n_2 itemHandler = (com.facebook.login.n_2) itemListener;
                    int variant = itemHandler.a;
                    Function1 function1 = itemHandler.b;
                    // Variant 1 goes through handleItemClick and any other variant through
                    // handleItemSelected, both with the same function and item.
                    switch (variant) {
                        case 1:
                            handled = MenuItemExtensions.handleItemClick(function1, menuItem);
                            break;
                        default:
                            handled = MenuItemExtensions.handleItemSelected(function1, menuItem);
                            break;
                    }
                }
                return handled;
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    @Override
    public final void c(androidx.lifecycle.v_2 owner) {
    }

    /**
     * Requests the next page with smooth scrolling only when the provider's pager allows it, yet
     * returns true either way. Example: current item 2 requests item 3.
     */
    @Override
    public final boolean onNextPageClick(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        PageAccessibilityProvider provider = (PageAccessibilityProvider) this.target;
        int currentItem = viewPager.getCurrentItem() + 1;
        ViewPager2 providerPager = provider.viewPager;
        if (providerPager.r) {
            providerPager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets cause no work, so repeated dispatches of the same insets trigger no layout
        // pass.
        if (!Objects.equals(coordinatorLayout.n, windowInsetsCompat)) {
            coordinatorLayout.n = windowInsetsCompat;
            boolean willNotDraw = true;
            // Drawing stays enabled when e() is positive or a background is set; with e() at 0 and
            // no background, willNotDraw becomes true.
            boolean hasTopInset = windowInsetsCompat.e() > 0;
            coordinatorLayout.o = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl insetsImpl = windowInsetsCompat.a;
            // The loop only reads state: it stops at the first child that fits system windows, has
            // a behavior and sees the insets consumed.
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat.a;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The caller gets back the same insets object it passed in.
        return windowInsetsCompat;
    }

    /**
     * Kind 2 forwards to the action menu view's own callback when one is set, and kind 3 ignores
     * the change. Other kinds notify every entry in the toolbar's listener list, but only when the
     * presenter is absent or its check returns false.
     */
    @Override
    public final void onMenuModeChanged(MenuModel menuModel) {
        switch (this.kind) {
            case 2:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                MenuCallback callback = actionMenuView.v;
                if (callback != null) {
                    callback.onMenuModeChanged(menuModel);
                    return;
                }
                return;
            case 3:
                return;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                androidx.appcompat.widget.n_2 presenter = toolbar.a.t;
                boolean isActive = presenter != null ? presenter.k() : false;
                if (!isActive) {
                    // Iterating a CopyOnWriteArrayList uses a snapshot, so an entry that changes
                    // the list during its call does not break the loop.
                    for (androidx.fragment.app.i0_2 entry : (CopyOnWriteArrayList<androidx.fragment.app.i0_2>) toolbar.G.c) {
                        entry.a.s();
                    }
                }
                return;
        }
    }

    /**
     * Kind 23 builds a PooledJob from the job factory's cache provider and pool. Every other kind
     * gets a new SHA-256 digest wrapper on each call. SHA-256 is required on every Java platform,
     * so the rethrow covers only a runtime that lacks it.
     */
    @Override
    public final Object createDigest() {
        switch (this.kind) {
            case 23:
                JobFactory jobFactory = (JobFactory) this.target;
                return new PooledJob((CacheProvider) jobFactory.cacheProvider, (ObjectPool) jobFactory.pool);
            default:
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        // The array-buffer feature matches the type 1 payload branch in onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final void h(Object message) {
        Helpers.requireNull(message);
        throw null;
    }

    /**
     * Kind 26 reads assets and uses this adapter as its fetcher factory. Other kinds wrap the
     * LoaderDelegate that only the kind 28 constructor creates, so any other kind fails the cast.
     */
    @Override
    public final Loader createResourceLoader(MultiLoaderFactory multiLoaderFactory) {
        switch (this.kind) {
            case 26:
                return new AssetLoader((AssetManager) this.target, this);
            default:
                return new DelegatingLoader((LoaderDelegate) this.target, 1);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 createFetcher(AssetManager assetManager, String assetPath) {
        // Builds a new fetcher for each asset path.
        return new com.bumptech.glide.load.data.j_2(assetManager, assetPath, 1);
    }

    @Override
    public final void k(Object message) {
        Helpers.requireNull(message);
        throw null;
    }

    /**
     * Wraps the raw handlers in typed proxies, adapts each port, decodes the payload and hands the
     * result to the WebMessageListener held in target.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean flag, InvocationHandler replyHandler) {
        WebMessageData webMessageCompatImpl;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ArrayUtils.createProxy(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // One CallbackAdapter per port handler; a message without ports yields an empty array.
        CallbackAdapter[] portAdapters = new CallbackAdapter[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portAdapters[i] = new CallbackAdapter(ports[i]);
        }
        // With payload support, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves the message null, so the listener is not called. Without payload
        // support the string from getData is used.
        if (FeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ArrayUtils.createProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                webMessageCompatImpl = type != 1 ? null : new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            } else {
                webMessageCompatImpl = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            webMessageCompatImpl = new WebMessageData(webMessageBoundaryInterface.getData());
        }
        if (webMessageCompatImpl != null) {
            // The listener receives the reply proxy's peer, obtained through getOrCreatePeer with
            // a ReplyProxyFactory around the boundary proxy.
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) ArrayUtils.createProxy(JsReplyProxyBoundaryInterface.class, replyHandler);
            ((WebMessageListener) this.target).onPostMessage(webView, webMessageCompatImpl, uri, flag, (ReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(new ReplyProxyFactory(jsReplyProxyBoundaryInterface, 0)));
        }
    }

    /**
     * Copies the stream into the file through a pooled 65536-byte buffer. A 150000-byte stream
     * takes at least three reads, for example 65536, 65536 and 18928 bytes. Returns true only when
     * the copy and the close both succeed; an IOException is logged at debug level and gives
     * false.
     */
    @Override
    public final boolean encodeStream(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool bufferPool = (BufferPool) this.target;
        byte[] buffer = (byte[]) bufferPool.acquire(byte[].class, 65536);
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try lets a close failure reach the catch and return false. The
            // second close in finally is then a no-op on an already closed FileOutputStream.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Returns the buffer to the pool on every path, failures included, so it must not be
            // used after this.
            bufferPool.release(buffer);
        }
        return success;
    }

    @Override
    public final int getSourceSize(Object obj) {
        // Reads the entry's fields directly; any other object type fails the cast.
        return ((SourceEntry) obj).sourceSize;
    }

    @Override
    public final boolean isTransparent(Object obj) {
        return ((SourceEntry) obj).transparent;
    }

    @Override
    public final Object wrapBytes(byte[] bytes) {
        // ByteArrayInputStream reads the given array directly, so later changes to bytes show up
        // in the stream.
        return new ByteArrayInputStream(bytes);
    }
}
