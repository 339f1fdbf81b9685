/*
 * A single holder whose integer kind picks the meaning of its data and count fields, so one object
 * can be a growable long list, a lazily loaded codec list, a bitmap compressor, an alert-dialog
 * builder, a URL shingle hasher, a billing override query, a variable-length integer reader or a
 * task continuation. Constructors set kind and put the matching payload in data, and each method
 * casts data to the type it needs without checking kind, so calling a method on an instance built
 * for another use throws ClassCastException. count is reused per use as a size, quality, theme id,
 * queue capacity, request code or running byte count.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.AlertDialog;

import actions.ViewAction;
import billing.BillingClientCore;
import billing.BillingResults;
import billing.OverrideCallback;
import bytes.ByteArrayResource;
import config.Mode;
import config.Settings;
import hashing.ShingleHasher;
import ipc.BinderProxy;
import options.LoadOptions;
import resource.ResourceHandle;
import transcode.Transcoder;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.as1;
import com.google.android.gms.internal.ads.at1;
import com.google.android.gms.internal.ads.bt1;
import com.google.android.gms.internal.ads.dr1;
import com.google.android.gms.internal.ads.ef0;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.hg1;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.jg1;
import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.ads.lp;
import com.google.android.gms.internal.ads.ls1;
import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.ns1;
import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.p21;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.tk1;
import com.google.android.gms.internal.ads.vd_2;
import com.google.android.gms.internal.ads.wd_2;
import com.google.android.gms.internal.ads.xd_2;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.ads.z91;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.play_billing.i6_2;
import com.google.android.gms.internal.play_billing.j6_2;
import com.google.android.gms.internal.play_billing.k6_2;
import com.google.android.gms.internal.play_billing.l6_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.PriorityQueue;

public final class MultiTypeHolder implements Transcoder, z91, Continuation, ef0, jw1, ViewAction {
    /**
     * Chooses the branch in the constructors, in zza() and in zza(Object).
     */
    public int kind;
    /**
     * Runtime type depends on the constructor; every method casts it unchecked.
     */
    public Object data;
    /**
     * Used slots of the long array for kind 8, JPEG quality for kind 4, raw theme id for dialogs,
     * queue capacity in computeHash, and bytes consumed in readVarInt.
     */
    public int count;

    /**
     * Kind 8 allocates a long array of capacity count but leaves the count field at 0, so the list
     * starts empty. Every other kind keeps count and stores a new wd_2.
     */
    public MultiTypeHolder(int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                data = new long[count];
                break;
            default:
                data = new wd_2();
                this.count = count;
                break;
        }
    }

    @Override
    public final int zza(){
        // Kinds 8 and 9 report count directly. Any other kind treats data as a MediaCodecInfo
        // array that is loaded on first call, with count passed as the MediaCodecList kind.
        switch (kind){
            case 8:
                return count;
            case 9:
                return count;
        }
        if (data == null) data = new MediaCodecList(count).getCodecInfos();
        return ((MediaCodecInfo[]) data).length;
    }

    @Override
    public final MediaCodecInfo zzb(int index) {
        // Shares the lazy load with zza(), so either may be called first. The index is not
        // range-checked here, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        if (data == null) data = new MediaCodecList(count).getCodecInfos();
        return ((MediaCodecInfo[]) data)[index];
    }

    /**
     * Stores all three values as given. A null data on a codec kind defers the codec list load to
     * zza() or zzb(int).
     */
    public MultiTypeHolder(int count, int kind, Object data){
        this.kind = kind;
        this.data = data;
        this.count
                = count;
    }

    /**
     * Chosen over the Object overload when the argument is statically an array. The fields are set
     * the same way.
     */
    public MultiTypeHolder(int count, int kind, Object[] data) {
        this.kind = kind;
        this.count = count;
        this.data = data;
    }
    /**
     * Kind 15 with count 1 if either flag is true and 0 otherwise. data stays null.
     */
    public MultiTypeHolder(boolean containsFirstName, boolean containsLastName) {
        this.kind = 15;
        this.count = containsFirstName || containsLastName ? 1 : 0;
    }
    /**
     * The first switch keeps kinds 5, 6 and 17. Any other argument becomes kind 4, a JPEG
     * compressor at quality 100. The second switch tests the original argument, so for those other
     * values it leaves the JPEG format in place. For example, new MultiTypeHolder(3) yields kind
     * 4, count 100 and data JPEG.
     */
    public MultiTypeHolder(int kind) {
        switch (kind) {
            case 5:
            case 6:
            case 17:
                this.kind = kind;
                break;
            default:
                this.kind = 4;
                this.count = 100;
                this.data = Bitmap.CompressFormat.JPEG;
                break;
        }

        switch (kind) {
            case 5:
                data = com.facebook.appevents.p_2.SUCCESS;
                break;
            case 6:
                // readVarInt reads bytes into this object's array field a. One varint takes one to
                // eight bytes.
                data = new hl0(8);
                break;
            case 17:
                // count stays 0, and buildConfig passes it together with this Mode.
                data = Mode.DEFAULT;
        }
    }


    public MultiTypeHolder(Context c) {
        // Resolves theme 0 through AlertDialog.i, and the two-argument constructor resolves the
        // result again.
        this(c, AlertDialog.i(0, c));
    }
    /**
     * Dialog kind 0. count keeps the unresolved themeResId, which createDialog hands to the
     * AlertDialog constructor, while the wrapped context uses the resolved theme.
     */
    public MultiTypeHolder(Context c, int themeResId) {
        this.kind = 0;

        this.data = new DialogParams(new ContextThemeWrapper(c, AlertDialog.i(themeResId, c)));
        this.count = themeResId;
    }

    public static MultiTypeHolder createDefault() {
        return new MultiTypeHolder(17);
    }

    /**
     * Needs an instance whose data is a Mode, as from createDefault.
     */
    public final Settings buildConfig() {
        return new Settings(count, (Mode) data);
    }

    @Override
    public final void zzb(Object s) {
        ((nx0) data).b(count, (String) s);
    }

    @Override
    public final void zza(Object data) {
        // Kind 12 refreshes the controller's state from its lp params before calling i with 0.
        // Kind 13 calls i with 1 without refreshing. Any other kind passes count to the ns1 sink.
        switch (kind){
            case 12:
                ls1 item = (ls1)data;
                int i = dr1.U;
                ht holder = ((as1) this.data).a;
                bt1 controller = (bt1)item;
                lp params = controller.g;
                // Throws NullPointerException before any state is changed if g is null.
                params.getClass();
                at1 state = controller.d;
                // d is recomputed from the params and the state's b, e and a fields before c and i
                // run, so those later calls see the new value.
                state.d = at1.a(params, state.b, state.e, state.a);
                state.c(params.zzn());
                controller.i(controller.e(), 0, new jg1((hg1) null));
                break;
            case 13:
                ls1 item2 = (ls1)data;
                int flag = dr1.U;
                bt1 controller2 = (bt1)item2;
                controller2.i(controller2.e(), 1, new jg1((gg1) null));
                break;
            default:
                ns1 sink = (ns1) data;
                sink.d(count);
                break;
        }
    }

    @Override
    public final void zza(Throwable error) {
        // The error is handed to zzv.zzp().g under a fixed tag and not rethrown.
        zzv.zzp().g("BufferingUrlPinger.attributionReportingManager", error);
    }

    @Override
    public final boolean c(String feature, String type, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The type argument is ignored here and in f.
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public final boolean f(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public final boolean hideSheet(View view) {
        // count is the value given to BottomSheetBehavior.I. The method reports true on every
        // call.
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) data;
        bottomSheetBehavior.I(count);
        return true;
    }

    @Override
    public final ResourceHandle compressBitmap(ResourceHandle removed, LoadOptions rss) {
        // Encodes with data as the format and count as the quality, which is JPEG at 100 for the
        // one-argument constructor. The input handle is recycled only after compress has read the
        // bitmap, so the caller must not use it afterwards.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        Bitmap b = (Bitmap)removed.get();

        b.compress((Bitmap.CompressFormat)data, count, bo);
        removed.recycle();
        return new ByteArrayResource(bo.toByteArray());
    }

    @Override
    public final boolean zze() {
        // Unconditionally true.
        return true;
    }


    /**
     * Copies the DialogParams onto the new dialog's controller. Controller views may not exist
     * yet, so each value is stored in a field and pushed to its view only when that view is
     * non-null.
     */
    public final AlertDialog createDialog() {
        final AlertDialog dialog = new AlertDialog(((DialogParams) data).context,this.count);
        final DialogParams p = (DialogParams)data;
        DialogController controller = dialog.f;
        // A custom title view wins, and in that case title and icon are ignored.
        if (p.customTitleView != null) {
            controller.customTitleView = p.customTitleView;
        } else {
            if (p.title != null) {
                controller.title = p.title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(p.title);
                }
            }
            if (p.icon != null) {
                controller.icon = p.icon;
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    // 0 is View.VISIBLE.
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(p.icon);
                }
            }
        }
        if (p.message != null) {
            controller.message = p.message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(p.message);
            }
        }
        if (p.positiveButtonText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            controller.setButton(-1, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            controller.setButton(-2, p.negativeButtonText,p.negativeButtonListener);
        }
        // A list is built when either items or an adapter is set. In multi-choice mode p.adapter
        // is ignored and a MultiChoiceListAdapter over items is always used.
        if (p.items != null || p.adapter != null) {
            final AlertController$RecycleListView listView = (AlertController$RecycleListView)p.inflater.inflate(controller.listLayout, null);
            ListAdapter adapter;
            if (p.isMultiChoice) {
                adapter = new MultiChoiceListAdapter(p, p.context, controller.multiChoiceItemLayout, p.items, listView);
            } else {
                int layout = p.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
                adapter = p.adapter;
                if (adapter == null) {
                    adapter = new ChoiceItemAdapter(p.context, layout, p.items);
                }
            }
            controller.adapter = adapter;
            controller.checkedItem = p.checkedItem;
            // A plain click listener takes precedence over the checkbox listener, and at most one
            // is installed.
            if (p.onClickListener != null) {
                listView.setOnItemClickListener(new ListItemClickListener(p, 0, controller));
            } else if (p.onCheckboxClickListener != null) {
                listView.setOnItemClickListener(new MultiChoiceItemClickListener(p, listView, controller));
            }
            if (p.isSingleChoice) {
                // 1 and 2 are the AbsListView single and multiple choice modes.
                listView.setChoiceMode(1);
            } else if (p.isMultiChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }
        if (p.view != null) {
            controller.view = p.view;
            // Clearing the layout id makes the controller use the supplied view instead of
            // inflating one.
            controller.viewLayoutResId = 0;
            controller.viewSpacingSpecified = false;
        }
        p.getClass();
        // Cancelable and cancel-on-touch-outside are always enabled, and the cancel and dismiss
        // listeners are always cleared, whatever the params hold. Only the key listener is copied.
        dialog.setCancelable(true);
        p.getClass();
        dialog.setCanceledOnTouchOutside(true);
        p.getClass();
        dialog.setOnCancelListener(null);
        p.getClass();
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = p.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * Lowercases each URL, joins the URLs into lines, hashes six-word shingles of each line into a
     * bounded priority queue, then writes each queued entry's bytes from the vd_2 in data into a
     * Base64 stream.
     */
    public final String computeHash(ArrayList urls) {
        StringBuilder clickUrl = new StringBuilder();
        int size = urls.size();

        for(int index = 0; index < size; ++index) {
            clickUrl.append(((String)urls.get(index)).toLowerCase(Locale.US));
            clickUrl.append('\n');
        }

        String[] lines = clickUrl.toString().split("\n");
        String result = "";
        // An empty list gives one empty line, not zero lines. Zero lines occur only when every URL
        // is empty. For example, two empty strings join to "\n\n", which splits to an empty array,
        // and "" is returned.
        if (lines.length == 0) {
            return result;
        } else {
            y_2 output = new y_2(11);
            // count is the initial capacity. PriorityQueue throws IllegalArgumentException when it
            // is below 1.
            PriorityQueue queue
                    = new PriorityQueue(this.count, new r5_2(3, 0));

            for(int i = 0; i < lines.length; ++i) {
                String[] words
                        = o0_2.z(lines[i], false);
                if (words.length != 0) {
                    int limit = this.count;
                    int length = words.length;
                    // A line with fewer than six words becomes one shingle of all its words. For
                    // example, four words give one entry of length 4.
                    if (length < 6) {
                        ShingleHasher.offerHash(limit, ShingleHasher.hashWords(words, length), ShingleHasher.joinWords(words, 0, length), length, queue);
                    } else {
                        // Longer lines start with the window at word 0, and the loop then slides
                        // it one word at a time. An eight-word line gives windows starting at 0, 1
                        // and 2, which is three shingles.
                        long hash = ShingleHasher.hashWords(words, 6);
                        ShingleHasher.offerHash(limit, hash, ShingleHasher.joinWords(words, 0, 6), 6, queue);

                        // slide a six-word window along the line, updating the rolling hash
                        for(int start = 1; start < words.length - 5; ++start) {
                            int dropped = o0_2.n(words[start - 1]);
                            int added = o0_2.n(words[start + 5]);
                            String shingle = ShingleHasher.joinWords(words, start, 6);
                            long factor = ShingleHasher.powerMod(5, 16785407L);
                            // Removes the dropped word's term, scaled by factor, and multiplies by
                            // the base. All arithmetic is modulo 1073807359, and adding the
                            // modulus before subtracting keeps the value non-negative.
                            long shifted = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * factor % 1073807359L)
                                    % 1073807359L * 16785407L % 1073807359L;
                            // Adds the new word's offset code to finish the rolled hash.
                            hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                            ShingleHasher.offerHash(limit, hash, shingle, words.length, queue);
                        }
                    }
                }
            }

            // A PriorityQueue iterator walks the internal heap order, not sorted order.
            for (xd_2 entry : (PriorityQueue<xd_2>) queue) {
                try {
                    byte[] hashBytes = ((vd_2) data).b(entry.b);
                    ((Base64OutputStream)output.c).write(hashBytes);
                    continue;
                } catch (IOException writeError) {
                    // Logs the error and stops writing further entries. The text written so far is
                    // still returned.
                    zzm.zzh("Error while writing hash to byteStream", writeError);
                }
                break;
            }
            return output.toString();
        }
    }

    public final void queryBillingOverride(j6_2 listener) {
        BillingClientCore service = (BillingClientCore)data;
        int type = count;
        Exception exception;
        com.google.android.gms.internal.play_billing.g_2 billingService = service.billingService;
        // A null service throws NullPointerException here, and it is caught below and routed to
        // the error path.
        billingService.getClass();
        try {
            String packageName = service.context.getPackageName();
            String requestString;
            // For example, count 5 sends "IS_FEATURE_SUPPORTED". Any value outside 2 to 7 falls
            // back to "QUERY_SKU_DETAILS_ASYNC".
            switch (type) {
                case 2:
                    requestString = "LAUNCH_BILLING_FLOW";
                    break;
                case 3:
                    requestString = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 4:
                    requestString = "CONSUME_ASYNC";
                    break;
                case 5:
                    requestString = "IS_FEATURE_SUPPORTED";
                    break;
                case 6:
                    requestString = "START_CONNECTION";
                    break;
                case 7:
                    requestString = "QUERY_PRODUCT_DETAILS_ASYNC";
                    break;
                default:
                    requestString = "QUERY_SKU_DETAILS_ASYNC";
                    break;
            }

            OverrideCallback callback = new OverrideCallback(listener);
            BinderProxy proxy = (com.google.android.gms.internal.play_billing.e_2) billingService;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            parcel.writeString(requestString);
            int halfCount = com.google.android.gms.internal.play_billing.d_2.a;
            parcel.writeStrongBinder(callback);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the call returns
                // without waiting. The parcel is recycled even if transact throws.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // On success the result arrives later through the callback, and the error handling
            // below is skipped.
            return;
        } catch (Exception error) {
            exception = error;
        }

        // Any exception from the request build or the transact lands here and is reported with
        // codes 107 and 28.
        service.reportError(107, 28, BillingResults.overrideRetrievalError);
        o1_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", exception);
        // This value is non-null, so the branch below always completes the future with 0.
        Object failureState = 0;
        listener.d = true;

        l6_2 future = listener.b;
        boolean completed;
        if (future != null) {
            k6_2 state = future.b;
            state.getClass();

            Object value;
            if (failureState == null) {
                value = i6_2.g_3;
            } else {
                value = failureState;
            }

            // Only when T returns true does i6_2.b run on the state, and only then are the
            // listener's a, b and c references cleared.
            if (i6_2.f.T(state, null, value)) {
                i6_2.b(state);
                completed = true;
            } else {
                completed = false;
            }
        } else {
            completed = false;
        }

        if (completed) {
            listener.a = null;
            listener.b = null;
            listener.c = null;
        }
    }

    public final long getLong(int index) {
        // Bounds are checked against count, not the array length, so slots reserved by growth are
        // rejected.
        if (index >= 0 && index < this.count) {
            return ((long[]) this.data)[index];
        } else {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.count);
        }
    }

    /**
     * The number of leading zero bits in the first byte gives how many more bytes follow, and the
     * first set bit is a marker that is stripped. For example, first byte 0x41 stops the mask at
     * 0x40 with one zero, leaving value 1. A next byte of 0x23 then yields 0x0123, which is 291,
     * and count advances by 2.
     */
    public final long readVarInt(com.google.android.gms.internal.ads.r0_2 input) throws IOException {
        ((com.google.android.gms.internal.ads.k0_2)input).g(((hl0)data).a, 0, 1, false);
        int firstByte = ((hl0)data).a[0] & 255;
        // The zero check is required because the mask loop would never end for a zero byte. In
        // that case Long.MIN_VALUE is returned and count is left unchanged.
        if (firstByte != 0) {
            int leadingZeros = 0;

            int mask;
            for(mask = 128; (firstByte & mask) == 0; ++leadingZeros) {
                mask >>= 1;
            }

            long value = firstByte & ~mask;
            ((com.google.android.gms.internal.ads.k0_2)input).g(((hl0)data).a, 1, leadingZeros, false);

            for(int i = 0; i < leadingZeros; ++i) {
                value <<= 8;
                value += ((hl0)data).a[i + 1] & 255;
            }

            this.count += leadingZeros + 1;
            return value;
        } else {
            return Long.MIN_VALUE;
        }
    }

    public final void addLong(long value) {
        // Doubles the capacity when full. For example, capacity 4 with count 4 grows to 8.
        if (this.count == ((long[])this.data).length) {
            this.data = Arrays.copyOf((long[])this.data, this.count + this.count);
        }

        ((long[])this.data)[this.count++] = value;
    }

    public final void addLongs(long[] values) {
        // Grows to the larger of double the capacity or the exact need. For example, capacity 4,
        // count 3 and six new values give newLimit 9 and max(8, 9) = 9.
        int newLimit = this.count + values.length;
        if (newLimit > ((long[])this.data).length) {
            this.data = Arrays.copyOf((long[])this.data, Math.max(((long[])this.data).length + ((long[])this.data).length, newLimit));
        }

        System.arraycopy(values, 0, this.data, this.count, values.length);
        this.count = newLimit;
    }

    @Override
    public final Object then(Task task) {
        // A failed task returns FALSE without reading the result.
        if (task.isSuccessful()) {
            int eventCode = this.count;
            tk1 source = (h9_2) this.data;
            p21 result = (p21) task.getResult();
            byte[] payload = ((m9_2) source.d()).d();
            result.getClass();
            try {
                // Sends only when result.b is set, in a fixed sequence on result.a: the payload,
                // 0, the event code, then l1 and zzf. TRUE is returned even when nothing is sent,
                // and a RemoteException is only logged.
                if (result.b) {
                    result.a.h0(payload);
                    result.a.G0(0);
                    result.a.c(eventCode);
                    result.a.l1();
                    result.a.zzf();
                }
            } catch (RemoteException e) {
                Log.d("GASS", "Clearcut log failed", e);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

}
