/*
 * Binds recommendation items to cards that show a title, an optional year and a poster loaded
 * through Glide. Each card shares one focus listener and gets its own click listener. When a card
 * leaves the window, the adapter logs an impression once per position, choosing the event by
 * whether the position was part of the initial list. It also logs a per-level event on every
 * detach. The analytics bundle carries the item's levels, id and position together with the local
 * time, time zone and timestamp.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

public final class PersonalizedRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item count at construction. In onViewDetachedFromWindow, positions at or past it use a
     * different event; with 10 initial items grown to 15, position 12 takes that branch.
     */
    public final int initialCount;
    public final FocusChangeHandler focusChangeListener;
    public final Lazy requestOptions;
    /**
     * Built on first getValue, which happens during the first bind.
     */
    public final Lazy crossFadeFactory;

    /**
     * Positions already logged as impressions; entries are only ever added.
     */
    public final HashSet reportedPositions = new HashSet();
    /**
     * Captured once, so a later change of the device time zone is not reflected in bundles.
     */
    public final String timeZoneId = TimeZone.getDefault().getID();
    /**
     * Snapshot of item ids taken at construction; later changes to items do not update it.
     */
    public final ArrayList tmdbIds;
    /**
     * getItemCount and the binding and detach code all read this list, so replacing it changes
     * what positions refer to.
     */
    public List items;
    public CallbackSubscriber callback;
    public boolean focusPending;

    public PersonalizedRecommendAdapter(List personalizedRecommendEntities) {
        super();
        // Throws NullPointerException at once if the list is null.
        personalizedRecommendEntities.getClass();
        this.tmdbIds = new ArrayList();
        this.items = personalizedRecommendEntities;
        this.initialCount = personalizedRecommendEntities.size();
        Iterable iterable = (Iterable) personalizedRecommendEntities;
        // Capacity is the list size, or 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PersonalizedRecommendBean bean : (Iterable<PersonalizedRecommendBean>) iterable) {
            arrayList.add(bean.getTmdbId());
        }

        tmdbIds.addAll(arrayList);
        requestOptions = LazyKt.lazy(new ValueFactory(8));
        crossFadeFactory = LazyKt.lazy(new ValueFactory(9));
        // One listener instance serves every card and holds a reference to this adapter.
        focusChangeListener = new FocusChangeHandler(this, 4);
    }

    /**
     * Fills analytics keys for one item. The id must be non-null, or the getClass check throws
     * NullPointerException.
     */
    public final Bundle buildAnalyticsBundle(PersonalizedRecommendBean personalizedRecommendEntity, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("recLevel", personalizedRecommendEntity.getRecLevel());
        bundle.putString("origRecLevel", personalizedRecommendEntity.getOrigRecLevel());
        Number number = personalizedRecommendEntity.getTmdbId();
        number.getClass();
        bundle.putLong("", number.longValue());
        bundle.putInt("recPosition", position);
        String util;
        try {
            // API 26 and later format the time with java.time, older versions with Calendar and
            // SimpleDateFormat. Any exception falls back to an empty string so the bundle is still
            // built.
            if(Build.VERSION.SDK_INT >= 26) {
                util = LocalTime.now().format(DateTimeFormatter.ofPattern(""));
            } else {
                Calendar calendar = Calendar.getInstance();
                util = new SimpleDateFormat("", Locale.getDefault()).format(calendar.getTime());
            }
        } catch (Exception e) {
            LogUtil.logDebug("getLocalTime exception: " + e);
            util = "";
        }

        bundle.putString("localTime", util);
        bundle.putString("timeZone", this.timeZoneId);
        // Formats the current wall-clock time in the default locale.
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat timestampFormat = new SimpleDateFormat("", Locale.getDefault());
        bundle.putString("timestamp", timestampFormat.format(date));
        return bundle;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        PersonalizedRecommendHolder holder = (PersonalizedRecommendHolder) holder1;
        PersonalizedRecommendBean personalizedRecommendEntity = (PersonalizedRecommendBean) this.items.get(position);
        View itemView = holder.itemView;
        // Tags mark the first and last card; with 20 items, position 0 gets the first flag true
        // and position 19 gets the last flag true.
        itemView.setTag(R.id.drawer_open_focus_event, Boolean.valueOf(position == 0));
        itemView.setTag(R.id.personalize_recommend_item, "personalize_recommend_item");
        itemView.setTag(R.id.recycle_load_more_position, Boolean.valueOf(position == this.items.size() - 1));
        itemView.setOnFocusChangeListener(this.focusChangeListener);
        // Captures the item and position at bind time.
        itemView.setOnClickListener(new RecommendItemClickListener(this, personalizedRecommendEntity, position, 0));
        TextView titleView = holder.titleView;
        // TextUtils.isEmpty also treats a null year as empty, so only the title is shown then;
        // otherwise title and year are formatted together.
        if(TextUtils.isEmpty(personalizedRecommendEntity.getYear())) {
            titleView.setText(personalizedRecommendEntity.getTitle());
        } else {
            titleView.setText(String.format("", Arrays.copyOf(new Object[]{personalizedRecommendEntity.getTitle(), personalizedRecommendEntity.getYear()}, 2)));
        }

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext())
                .load(personalizedRecommendEntity.getImage()).override(DimenResolver.pixelSize(R.dimen.dimen_195), DimenResolver.pixelSize(R.dimen.dimen_283))).format(DecodeFormat.PREFER_RGB_565))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).apply((RequestOptions) this.crossFadeFactory.getValue()).placeholder(R.drawable.player_place_holder)).error(R.drawable.player_place_holder))
                .into(holder.posterView).clearOnDetach();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_personalize_recommend_item, viewGroup, false);
        return new PersonalizedRecommendHolder(Objects.requireNonNull(view));
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        int position = ((PersonalizedRecommendHolder) holder).getItemPosition();
        // items.get throws if the holder's position is outside the current list.
        PersonalizedRecommendBean personalizedRecommendEntity = (PersonalizedRecommendBean) this.items.get(position);
        Integer num = position;
        HashSet set = this.reportedPositions;
        // Each position is reported only once
        if(!set.contains(num)) {
            set.add(position);
            Bundle bundle = this.buildAnalyticsBundle(personalizedRecommendEntity, position);
            // Positions added after construction log under a different event than the initial
            // ones.
            if(position >= this.initialCount) {
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("", bundle);
            } else {
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_YMI_SINGLE_IMP", bundle);
            }
        }

        // Unlike the impression above, these level events are logged on every detach. A null or
        // unrecognised level logs nothing, and every branch ends the method.
        String origRecLevel = personalizedRecommendEntity.getOrigRecLevel();
        if(origRecLevel != null) {
            switch(origRecLevel) {
                case "first_collection":
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_FIRST_COLL_REC");
                    break;
                case "second_genre":
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_SEC_GENRE_REC");
                    return;
                case "fourth_user":
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_FORTH_USER_REC");
                    return;
                case "second_crew":
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_SEC_CREW_REC");
                    return;
                case "third_genre":
                    FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_THIRD_GENRE_REC");
                    return;
                default:
                    break;
            }
        }

    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        PersonalizedRecommendHolder recommendHolder = (PersonalizedRecommendHolder) holder;
        // Drops the poster so the holder keeps no image. Returning false tells RecyclerView not to
        // reuse this holder.
        recommendHolder.posterView.setImageDrawable(null);
        return false;
    }
}
