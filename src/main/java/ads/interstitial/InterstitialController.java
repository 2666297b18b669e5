/*
 * Drives one interstitial through a waterfall of ad units, where a sequence of AdInfo entries is
 * picked by index out of exactly 125 positions and tried from its end toward its start. start()
 * stores the context and builds the sequence, then loadAd() creates or reuses the InterstitialAd
 * and requests it, and show() displays a ready ad. The AdEventListener callbacks share the
 * controller's fields. A failed load moves currentIndex on and retries, an impression rebuilds the
 * sequence around the position that filled, a load stamps loadedTime, and a close starts the next
 * load. A loaded ad counts as fresh for just under an hour.
 */
package ads.interstitial;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.cache.LoadCallback;
import ads.interstitial.flow.AdInfo;
import ads.interstitial.flow.LayerPreset;
import ads.listener.AdShowListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class InterstitialController {

    /**
     * Static, so one lock is shared by every controller; it guards the swap of sequence and the
     * custom array.
     */
    public static final Object LOCK = new Object();

    public boolean useTestAds = false;

    /**
     * Time the current ad finished loading, or -1 while none has; isLoaded() and needsReload()
     * both need it positive.
     */
    public long loadedTime = -1;

    public String placement = "inters";

    /**
     * start() sets loadTime to the start clock; onAdLoaded() later overwrites it with the time
     * since dismissTime.
     */
    public long loadTime = 0;
    public long dismissTime = 0;

    public InterstitialAd interstitialAd = null;
    public AdShowListener listener = null;

    public String adTag = "AD0";

    /**
     * Failed loads retried in the current pass; reset when a load begins with no ad object and on
     * each impression.
     */
    public int attempt = 0;

    /**
     * currentIndex picks the next unit counted from the end of sequence, lastRequestIndex is the
     * index the ad object was built for, and showOffset is the index whose ad will be shown.
     */
    public int currentIndex = 0;
    public int lastRequestIndex = -1;
    public int showOffset;

    public WeakReference<Context> contextRef = null;
    public long startTime = 0;
    public boolean showWhenReady = false;

    /**
     * The 125 positions in the order given; every int sequence here holds indices into this list.
     */
    public final ArrayList<AdInfo> allPositions = new ArrayList<>();

    /**
     * getActiveSequence() sets this true when it returns the custom array; setCustomSequence()
     * also sets it, and onAdImpression() reads it.
     */
    public boolean isDefaultSequence = false;
    public ArrayList<AdInfo> sequence = new ArrayList();
    public int[] defaultSequence = LayerPreset.DEFAULT.layerWeights;
    public int[] customSequence = null;

    /**
     * delegate receives the raw SDK events, while reporter gets each new ad object and shorter
     * lifecycle calls.
     */
    public AdListener delegate = null;
    public LoadCallback reporter = null;

    /**
     * Stores the placement, lets a given preset replace the default weights, copies the units and
     * parses the forced sequence. Example: a 124-entry list throws IllegalArgumentException after
     * placement and defaultSequence are set but before any unit is copied.
     */
    public InterstitialController(String placement, @NonNull ArrayList<AdInfo> allAdUnits, @Nullable LayerPreset priority, @Nullable String forcedSequence) {
        this.placement =  placement;
        if(priority != null) {
            this.defaultSequence = priority.layerWeights;
        }
        // Exactly 125 units are required; the index bands in onAdImpression() reach up to 124.
        if(allAdUnits.size() != 125) {
            throw new IllegalArgumentException();
        }
        allPositions.clear();
        allPositions.addAll(allAdUnits);
        setCustomSequence(forcedSequence);
    }

    /**
     * Builds a new ad object when none exists, when currentIndex moved since the last request, or
     * on a manual load, then requests an ad unless a fresh one is ready or one is loading. It ends
     * by recording the index used in both lastRequestIndex and showOffset, so later callbacks find
     * the matching sequence entry.
     */
    @SuppressLint("MissingPermission")
    public final void loadAd(Context context, boolean isManualLoad) {
        // The caller still holds context during this call, so reference.get() below returns it.
        WeakReference<Context> reference = new WeakReference<>(context);

        // The array has one slot per sequence entry, so its length bounds currentIndex.
        final String[] adUnitIds = createAdUnitIds();

        // Having no ad object means a new pass through the waterfall begins.
        if(interstitialAd == null) {
            attempt = 0;
        }

        if(
                interstitialAd == null
                        || lastRequestIndex != currentIndex
                        || isManualLoad
        ) {
            // Detaching the old listener keeps callbacks from the replaced ad object away from
            // this controller.
            if(interstitialAd != null)
                interstitialAd.setAdListener(null);
            interstitialAd = new InterstitialAd(reference.get());
            if(reporter != null) reporter.onLoaded(interstitialAd);
            // An index outside the array falls back to slot 0.
            String adUnitId = currentIndex >= 0 && currentIndex < adUnitIds.length ? adUnitIds[currentIndex] : adUnitIds[0];
            // Test mode overrides the unit chosen from the sequence with a fixed test unit id.
            if(useTestAds) {
                adUnitId = "ca-app-pub-3940256099942544/1033173712";
                interstitialAd.setAdUnitId(adUnitId);
            }
            else {
                interstitialAd.setAdUnitId(adUnitId);
            }
            interstitialAd.setAdListener(null);
            interstitialAd.setAdListener(new AdEventListener());
        }

        // A request is made only when no fresh ad is ready and none is in flight.
        if(!isLoaded()) {
            // Skip the request while the ad is still loading
            boolean isLoading = interstitialAd != null && interstitialAd.isLoading();
            if(!isLoading) {
                // Keeps isLoaded() false until onAdLoaded() reports the new ad.
                loadedTime = -1;
                // interstitialAd is non-null here, because the block above creates one whenever it
                // is missing.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }

        // Example: after a failure moves currentIndex from 0 to 1, the manual reload builds the ad
        // for index 1 and sets both fields to 1.
        this.showOffset = lastRequestIndex = currentIndex;
    }

    /**
     * When nothing is shown, listener.onAdClosed() is called right away. That path needs start()
     * to have set contextRef and needs showOffset to be within sequence.
     */
    public void show(boolean loadOnly, String srcTag, AdShowListener killer) {
        // loadOnly is only stored; a loaded ad is shown whatever its value.
        showWhenReady = loadOnly;
        adTag = srcTag;
        listener = killer;
        boolean finished = false;
        // This uses the SDK's loaded flag rather than isLoaded(), so an ad past the 59-minute
        // window is still shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();

            String message = "show interstitialAd " + interstitialAd;
            finished = true;

        } else if(interstitialAd != null && !interstitialAd.isLoaded()) {
            // An ad not yet loaded is requested again, and the caller hears at once that nothing
            // was shown.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if(listener != null) listener.onAdClosed();
        } else {
            if(listener != null) listener.onAdClosed();
        }
        if(!finished) {
            Context context = contextRef.get();
            AdInfo adInfo = sequence.get(sequence.size() - 1 - showOffset);
            if(interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
        }
    }

    /**
     * Linear search by equals(), returning the first match or -1, so equal AdInfo values always
     * map to the lowest index.
     */
    public final int indexOfPosition(AdInfo pos) {
        for (int i = 0; i < allPositions.size(); i++) {
            if(allPositions.get(i).equals(pos)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns at once while an ad object exists. Otherwise it stores the context, builds the
     * sequence if needed, stamps loadTime and starts a load.
     */
    @SuppressLint("MissingPermission")
    public InterstitialController start(@NonNull Context context) {
        if(interstitialAd != null)
            return this;

        contextRef = new WeakReference<>(context);

        // The sequence is rebuilt only when empty or when attempt equals its length; a sequence
        // reshaped by onAdImpression() is otherwise kept.
        if(sequence.size() == 0) {
            updateSequence(defaultSequence);
        }
        else if(sequence.size() == attempt) {
            updateSequence(getActiveSequence());
        }

        loadTime = System.currentTimeMillis();
        loadAd(contextRef.get(), false);

        // startTime is set once, by the first start() that gets past the guard.
        if(startTime == 0) startTime = System.currentTimeMillis();

        return this;
    }

    /**
     * Maps each index in map to its allPositions entry and swaps the new list in under LOCK; a
     * null map leaves the sequence as it is. An index outside 0 to 124 throws
     * IndexOutOfBoundsException before the swap, so the old list stays.
     */
    public final void updateSequence(int[] map) {
        if(map != null) {
            synchronized (LOCK) {
                ArrayList<AdInfo> newSequence = new ArrayList<>();
                for (int pos : map) {
                    newSequence.add(allPositions.get(pos));
                }
                sequence = newSequence;
            }
        }

        StringBuilder str = new StringBuilder();
        for (AdInfo adInfo : sequence) {
            str.append(0.0F).append(", ");
        }
        str.toString();
    }

    /**
     * Returns the custom indices when set, else the default ones, setting isDefaultSequence true
     * for the custom array and false for the default.
     */
    public final int[] getActiveSequence() {
        synchronized (LOCK) {
            if (customSequence != null) {
                isDefaultSequence = true;
                return customSequence;
            } else {
                isDefaultSequence = false;
                return defaultSequence;
            }
        }
    }

    /**
     * Picks count indices spread evenly from left toward right, rounding each step, and never
     * reaches right itself. Example: left 10, right 17, count 3 gives step 7/3 and indices 10, 12,
     * 15. If the range is smaller than count the result is just left, and count 0 gives an empty
     * array.
     */
    public final int[] spreadIndices(int left, int right, int count) {
        int range = right - left;

        int[] out;
        if(count == 0) {
            out = new int[0];
        }
        else if(range >= count) {
            out = new int[count];
            float step = ((float) range / count);
            for (int i = 0; i < out.length; i++) {
                out[i] = left + Math.round(step * i);
            }
        }
        else {
            out = new int[] { left };
        }

        return out;
    }

    /**
     * Parses an index list split on the ASCII comma or the fullwidth comma, with spaces dropped. A
     * string with neither comma, or with a part count different from defaultSequence, is ignored,
     * and a part that is not an integer throws NumberFormatException to the caller. Matching
     * values keep customSequence, while new values replace it. A null or empty string turns a
     * differing custom array back into the default array.
     */
    public synchronized InterstitialController setCustomSequence(@Nullable String data) {
        if(data != null && !data.isEmpty()) {

            String[] parts;
            try {
                if(data.contains("，")) {
                    data = data.replace(" ", "");
                    parts = data.split("，");
                }
                else if(data.contains(",")) {
                    data = data.replace(" ", "");
                    parts = data.split(",");
                }
                else {
                    return this;
                }
            } catch (Exception e) {
                return this;
            }

            if(parts.length != defaultSequence.length) {
                return this;
            }

            synchronized (LOCK) {
                if(customSequence == null)
                    customSequence = new int[defaultSequence.length];

                int[] newSequence = new int[defaultSequence.length];
                for (int i = 0; i < parts.length; i++) {
                    newSequence[i] = Integer.valueOf(parts[i]);
                }

                if (Arrays.equals(customSequence, newSequence)) {
                    isDefaultSequence = true;
                } else {
                    customSequence = newSequence;
                    isDefaultSequence = false;
                }
            }

            return this;
        }
        else if(customSequence != null && !Arrays.equals(customSequence, defaultSequence)) {
            customSequence = defaultSequence;
            isDefaultSequence = false;
        }
        else {
            isDefaultSequence = true;
        }
        return this;
    }

    /**
     * Slot k matches sequence entry size-1-k, so currentIndex 0 addresses the last entry and the
     * waterfall runs backward through sequence.
     */
    public final String[] createAdUnitIds() {
        String[] order = new String[sequence.size()];
        for (int i = (sequence.size() - 1); i >= 0; i--) {
            final AdInfo adInfo = sequence.get(i);
            int outputPos = sequence.size() - 1 - i;
            order[outputPos] = null;
        }
        return order;
    }

    /**
     * Fresh means the SDK reports a loaded ad, onAdLoaded() has stamped loadedTime, and less than
     * 59 minutes (3,540,000 ms) have passed since.
     */
    public boolean isLoaded() {

        return interstitialAd != null
                && interstitialAd.isLoaded()
                && loadedTime > 0
                && System.currentTimeMillis() - loadedTime < 59*60*1000;
    }

    /**
     * An ad still loading has loadedTime -1, so it does not count as needing a reload.
     */
    public boolean needsReload() {
        return interstitialAd == null
                || (loadedTime > 0 && System.currentTimeMillis() - loadedTime >= 59*60*1000);
    }

    /**
     * Non-static, so every callback reads and writes the owning controller; loadAd() attaches a
     * new one to each new ad object.
     */
    public class AdEventListener extends AdListener {

        public AdEventListener() {

        }

        @Override
        public void onAdClicked() {
            if (listener != null) listener.onClicked();
            if(delegate != null) delegate.onAdClicked();
            if(reporter != null) reporter.onClicked();
        }

        @Override
        public void onAdOpened() {
            // Needs start() to have set contextRef and showOffset to fall inside sequence.
            Context context = contextRef.get();
            AdInfo position = sequence.get(sequence.size() - 1 - showOffset);
            if(interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
            if(listener != null) listener.onShown();

            if(delegate != null) delegate.onAdOpened();
            if(reporter != null) reporter.onOpened();

        }

        @Override
        public void onAdClosed() {
            // dismissTime feeds the load-time figure in onAdLoaded(). The manual flag forces a new ad
            // object for the next ad.
            dismissTime = System.currentTimeMillis();
            loadAd(contextRef.get(), true);
            if(listener != null) listener.onAdClosed();
            if(delegate != null) delegate.onAdClosed();
            if(reporter != null) reporter.onClosed();

        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Once the context is collected, no retry or reset happens, but delegate and reporter
            // are still told.
            if (contextRef.get() != null) {
                if(attempt < sequence.size()) {
                    AdInfo adInfo = sequence.get(sequence.size() - 1 - currentIndex);
                    // While attempt is below size - 1 the index advances, wrapping modulo the id
                    // count, followed by a retry. After that, the ad object is dropped so the next
                    // start() can request again.
                    if(attempt < sequence.size() - 1) {
                        // Example: with 8 entries and currentIndex 7, the index wraps to 0;
                        // attempts 0 to 6 each retry, so the eighth failure drops the ad object.
                        currentIndex = (currentIndex + 1) % createAdUnitIds().length;
                        // attempt is raised only after this call; loadAd() leaves it alone because
                        // the ad object is non-null.
                        loadAd(contextRef.get(), true);
                        attempt++;
                    }
                    else {
                        // With no ad object, needsReload() turns true and the next start() begins
                        // a new pass.
                        interstitialAd.setAdListener(null);
                        interstitialAd = null;
                    }
                }
                else {
                    interstitialAd.setAdListener(null);
                    interstitialAd = null;
                }
            }
            if(delegate != null) delegate.onAdFailedToLoad(error);
            if(reporter != null) reporter.onFailed();

        }

        @Override
        public void onAdImpression() {

            if (contextRef.get() != null) {
                // tierSequence is the allPositions index of the entry that just served; -1 leaves
                // the sequence unchanged.
                final int outputPosition = sequence.size() - 1 - currentIndex;
                final int tierSequence = indexOfPosition(sequence.get(outputPosition));

                // Rebuild the sequence around the tier that has just filled
                boolean rebuild = tierSequence > 0;
                // When position 0 served, the first eight entries are respread from 0 up to the
                // position held by sequence entry 1, if that is at least 7; otherwise a full
                // rebuild follows. Example: entry 1 at position 21 gives step 3 and positions 0,
                // 3, 6, 9, 12, 15, 18, 21.
                if(tierSequence == 0) {
                    int[] sequence0 = null;
                    int position20 = indexOfPosition(sequence.get(1));
                    if(position20 < 7) sequence0 = null;
                    else {
                        int range = position20;
                        int[] out = new int[8];
                        for (int i = 0; i < out.length; i++) {
                            float frame = (float) range / (out.length - 1);
                            out[i] = Math.round(frame * i);
                        }
                        sequence0 = out;
                    }

                    if(sequence0 != null) {
                        for (int i = 0; i < sequence0.length; i++) {
                            sequence.set(i, allPositions.get(sequence0[i]));
                        }
                    }
                    else {
                        rebuild = true;
                    }
                }
                if(rebuild) {
                    ArrayList<AdInfo> positions = new ArrayList<>();
                    int minIndex = tierSequence;
                    int maxIndex = tierSequence + 7;
                    int further = 5;
                    // Positions up to 5 rebuild as positions 0 to 7 directly, with no spreading.
                    if(tierSequence <= 5) {
                        for (int i = 0; i < 8; i++) {
                            positions.add(allPositions.get(i));
                        }
                        minIndex = -1;
                    }
                    else {
                        // Each band sets the lowest candidate position (minIndex) and how many
                        // positions to take from the served one upward (further).
                        if(tierSequence <= 9) {
                            minIndex = 3;
                        }
                        else if(tierSequence <= 14) {
                            minIndex = 6;
                        }
                        else if(tierSequence <= 27) {
                            minIndex = 7;
                            further = 4;
                        }
                        else if(tierSequence <= 38) {
                            minIndex = 11;
                            further = 3;
                        }
                        else if(tierSequence <= 50) {
                            minIndex = 10;
                            further = 3;
                        }
                        else if(tierSequence <= 74) {
                            minIndex = 13;
                            further = 3;
                        }
                        else if (tierSequence <= 89) {
                            minIndex = 21;
                            further = 3;
                        } else if (tierSequence <= 96) {
                            minIndex = 30;
                            further = 3;
                        } else if (tierSequence <= 105) {
                            minIndex = 58;
                            further = 3;
                        } else if (tierSequence <= 112) {
                            minIndex = 64;
                            further = 3;
                        } else if (tierSequence <= 121) {
                            // Only this band caps the top at 124, the last position; the others
                            // reach tierSequence + 7, at most 112 + 7 = 119.
                            minIndex = 69;
                            maxIndex = 124;
                            further = 3;
                        } else {
                            positions.add(allPositions.get(0));

                            positions.add(allPositions.get(69));
                            positions.add(allPositions.get(85));
                            positions.add(allPositions.get(99));
                            positions.add(allPositions.get(107));
                            positions.add(allPositions.get(122));
                            positions.add(allPositions.get(123));
                            positions.add(allPositions.get(124));

                            minIndex = -1;
                        }
                    }
                    if(minIndex > -1) {
                        // spreadA takes further positions upward from the served one, and spreadB
                        // fills the other 7 - further slots below it, after position 0. Example:
                        // tierSequence 20 gives minIndex 7 and further 4, so spreadA is 20, 22,
                        // 24, 25, spreadB is 7, 11, 16, and the list is 0, 7, 11, 16, 20, 22, 24,
                        // 25.
                        int[] spreadA = spreadIndices(tierSequence, maxIndex, further);

                        int[] spreadB = new int[]{};
                        if(tierSequence != 0) {
                            spreadB = spreadIndices(minIndex, tierSequence, 7 - spreadA.length);
                            positions.add(allPositions.get(0));
                        }

                        for (int i : spreadB) {
                            positions.add(allPositions.get(i));
                        }
                        for (int i : spreadA) {
                            positions.add(allPositions.get(i));
                        }

                        // Any chosen position below 3 is replaced by position 0.
                        int main = 3;
                        for (int i = 0; i < positions.size(); i++) {
                            if(indexOfPosition(positions.get(i)) < main)
                                positions.set(i, allPositions.get(0));
                        }
                    }

                    // The list runs low to high and the waterfall reads from its end, so the next
                    // pass tries the highest position first.
                    sequence = positions;
                }

                boolean sequenceChanged = outputPosition == sequence.size() - 1
                        && tierSequence >= defaultSequence[defaultSequence.length - 1]
                        && !isDefaultSequence
                        && customSequence != null;
                if(sequenceChanged) {
                    AdInfo lastPosition = sequence.get(sequence.size() - 1);
                    AdInfo lastCustomPosition = allPositions.get(customSequence[customSequence.length - 1]);
                }

                // Resetting both starts the next pass at the last sequence entry with a full retry
                // budget.
                attempt = 0;
                currentIndex = 0;

                Context context = contextRef.get();

                AdInfo position = sequence.get(sequence.size() - 1 - showOffset);
                if(interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                    interstitialAd.getResponseInfo().getMediationAdapterClassName();
                }

                if(showWhenReady) System.currentTimeMillis();

            }
            if(delegate != null) delegate.onAdImpression();
            if(reporter != null) reporter.onEnded();

        }

        @Override
        public void onAdLoaded() {
            // Before any dismissal, dismissTime is 0, so loadTime holds the raw clock value;
            // stamping loadedTime next makes isLoaded() true.
            loadTime = System.currentTimeMillis() - dismissTime;

            int outputPosition = sequence.size() - 1 - showOffset;
            loadedTime = System.currentTimeMillis();

            Context context = contextRef.get();
            adTag.equals("AD0");
            AdInfo position = sequence.get(outputPosition);
            if(interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }

            if(delegate != null) delegate.onAdLoaded();
            if(reporter != null) reporter.onEnded();

        }

    }
}
