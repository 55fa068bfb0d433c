/*
 * Drives the subscription home list, in which each SubscribeChannelBean in items becomes one row
 * whose view type comes from the bean. onCreateViewHolder pairs that type with a holder, and
 * onBindViewHolder fills the holder's inner horizontal or grid list. addData appends beans after
 * dropping those whose typeKey repeats, and on the first load it may prepend a subscribe-entrance
 * row. Binding the personalized row stores its position and bean, which setPersonalizedVisible
 * later uses to remove or reinsert that row. Column exposure is reported from
 * onViewDetachedFromWindow, at most once per adapter position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.model.data.HomeSubscribeBean;
import com.ralsadex.browser.model.data.SubscribeData;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.model.data.report.HomePageDataInfo;
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;
import com.ralsadex.browser.portal.home.helper.ColumnGridLayoutManager;
import com.ralsadex.browser.portal.home.helper.SpotLinearLayoutManager;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;
import com.ralsadex.browser.portal.home.view.component.PersonalizedRecyclerView;
import com.ralsadex.common.manager.TvLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.litepal.LitePal;

/**
 * 频道适配器，用于展示和管理"订阅"频道的内容
 */
public final class MainSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public CallbackSubscriber subscriber;

   /**
    * While true, setPersonalizedVisible leaves the list unchanged.
    */
   public boolean loading;

   /** 为 true 时，栏目首次出现时上报曝光 */
   public boolean exposureReported;

   /** 被移除的个性化推荐项，用于重新插入 */
   public SubscribeChannelBean pendingBean;

   public final SubscriptionFragment fragment;

   /** 数据源列表，存储所有订阅项 */
   public final ArrayList<SubscribeChannelBean> items = new ArrayList<>();

   /**
    * Positions already handled in onViewDetachedFromWindow. Each position is reported at most
    * once, and only if exposureReported was true at that moment.
    */
   public final HashSet<Integer> reportedPositions = new HashSet<>();

   /**
    * Position where the personalized row was last bound. It stays -1 until one is bound, and while
    * it is -1 setPersonalizedVisible does nothing.
    */
   public int pendingIndex;

   public final Lazy<RequestOptions> imageOptions;

   /**
    * Uses the same transform as imageOptions: centre crop and 12-dimen rounded corners.
    */
   public final Lazy<RequestOptions> gridOptions;

   /**
    * Supplies the userId for the LitePal query in addData. It throws NullPointerException if the
    * account manager is null, and otherwise yields the fixed string unknown.
    */
   public final Lazy<String> userIdProvider;

   /** 缓存不同类型Item对应的RecycledViewPool，实现跨列/跨行复用 */
   public final LinkedHashMap recycledPools = new LinkedHashMap();

   public MainSubscribeAdapter(SubscriptionFragment fragment) {
      this.fragment = fragment;
      this.pendingIndex = -1;
      // Site and column icons: cropped to the centre with rounded corners.
      this.imageOptions = LazyKt.lazy(() -> new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12))));
      this.gridOptions = LazyKt.lazy(() -> new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12))));
      this.userIdProvider = LazyKt.lazy(() -> {
         Objects.requireNonNull(ServiceLocator2.getInstance().getAccountManager());
         return "unknown";
      });
   }

   /** 生成用于去重的条目键，无法识别时返回 null */
   public static final String typeKey(com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean bean) {
      // A type 1 bean for domain a.com gives subscribe_a.com, and a type 2 column with id 7 gives
      // channel_7. Every type 4 bean shares one key, so addData keeps at most one personalized
      // row, while types 3 and 5 return null and are never deduplicated.
      int viewType = bean.getViewType();
      switch (viewType) {
         case 1: {
            com.ralsadex.browser.model.data.HomeSubscribeBean hsb = bean.getHomeSubscribeBean();
            if (hsb != null) {
               String domain = hsb.getDomain();
               if (domain != null) {
                  return "subscribe_" + domain;
               }
            }
            return null;
         }
         case 2: {
            com.ralsadex.browser.model.data.ChannelColumns cols = bean.getChannelColumns();
            if (cols != null) {
               return "channel_" + cols.getId();
            }
            return null;
         }
         case 4:
            return "personalized_recommend";
         default:
            return null;
      }
   }

   /**
    * Reports a column's exposure with a fixed event code and two zero arguments. The column list
    * reads id_name_channelId_channelName, for example 7_News_3_Home.
    */
   public static final void reportColumn(com.ralsadex.browser.model.data.ChannelColumns ch) {
      com.ralsadex.browser.model.data.report.HomePageDataInfo dataInfo = new com.ralsadex.browser.model.data.report.HomePageDataInfo(
         "34A7332809", 0, 0
      );
      dataInfo.setColumnsList("" + ch.getId() + "_" + ch.getName() + "_" + ch.getChannelId() + "_" + ch.getChannelName());
      BrowseReport.getInstance().reportHomeData(dataInfo);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // The bean's own viewType serves as the RecyclerView view type, and onCreateViewHolder
      // matches it.
      return this.items.get(position).getViewType();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      SubscribeChannelBean bean = this.items.get(position);
      boolean isSubscribeItem = holder instanceof SubscribeItemHolder;
      Lazy<RequestOptions> imageOptions = this.imageOptions;
      int spanCount = 0;
      // A type 1 bean must carry a HomeSubscribeBean, because its domain is read without a null
      // check.
      if (isSubscribeItem) {
         HomeSubscribeBean homeSubscribeBean = bean.getHomeSubscribeBean();
         SubscribeItemHolder subscribeHolder = (SubscribeItemHolder) holder;
         HorizontalFocusRecycleView view = subscribeHolder.spotsList;
         view.setTag(R.id.rv_spots_list, Integer.valueOf(position));
         subscribeHolder.titleView.setText(homeSubscribeBean.getDomain());
         // The site-icon service's address (ICON_URL_PREFIX) is in no file, so the row shows the
         // placeholder icon.
         subscribeHolder.iconView.setImageResource(R.drawable.ic_web_normal);
         // A fresh layout manager and adapter are created on every bind, so nothing from the
         // recycled row's previous bean carries over.
         LinearLayoutManager manager = new SubscribeLinearLayoutManager(context);
         manager.setOrientation(RecyclerView.HORIZONTAL);
         view.setLayoutManager(manager);
         SubscriptionFragment fragment = this.fragment;
         view.setAdapter(new SubscribeAdapter(homeSubscribeBean, fragment));
         view.setContentDescription(homeSubscribeBean.getDomain());
         return;
      }
      if (holder instanceof ColumnHolder) {
         ChannelColumns channelColumns = bean.getChannelColumns();
         // A null column, or one without spots, leaves the holder unbound.
         if (channelColumns != null) {
            Collection<ChannelColumns.Spots> spots = (Collection) channelColumns.getSpots();
            if (spots != null && !spots.isEmpty()) {
               ColumnHolder columnHolder = (ColumnHolder) holder;
               ImageView iconView = columnHolder.iconView;
               HorizontalFocusRecycleView spotsList = columnHolder.spotsList;
               // Kept on the holder so that onViewDetachedFromWindow can report this column.
               columnHolder.columns = channelColumns;
               spotsList.setTag(R.id.rv_spots_list, Integer.valueOf(position));
               columnHolder.titleView.setText(channelColumns.getName());
               // A column without an icon URL hides the icon view instead of showing the
               // placeholder.
               if (!TextUtils.isEmpty(channelColumns.getIconPic())) {
                  iconView.setVisibility(View.VISIBLE);
                  Glide.with(context)
                        .load(channelColumns.getIconPic())
                        .override(DimenResolver.pixelSize(R.dimen.dimen_40), DimenResolver.pixelSize(R.dimen.dimen_40))
                        .apply(imageOptions.getValue()).placeholder(R.drawable.ic_web_normal).error(R.drawable.ic_web_normal)
                        .into(iconView);
               } else {
                  iconView.setVisibility(View.GONE);
               }
               // Block type 2 lays out the spots in a grid whose column count fits the screen, and
               // every other block type scrolls horizontally.
               if (channelColumns.getBlockType() == 2) {
                  int availableWidth = context.getResources().getDisplayMetrics().widthPixels - DimenResolver.pixelSize(R.dimen.dimen_160);
                  int posterType = channelColumns.getPosterType();
                  // 未设置海报类型时，按首个 Spot 的 rssType 推断
                  if (posterType == 0) {
                     List<ChannelColumns.Spots> spotList = channelColumns.getSpots();
                     Collection<ChannelColumns.Spots> spotCollection = (Collection) spotList;
                     if (spotCollection != null && !spotCollection.isEmpty()) {
                        Integer rssType = spotList.get(0).getRssType();
                        // An rssType of 5 or 6 on the first spot selects poster type 11. Anything
                        // else keeps 0, which falls to the default width.
                        if (rssType == null || rssType.intValue() != 5) {
                           Integer secondRssType = spotList.get(0).getRssType();
                           if (secondRssType != null && secondRssType.intValue() == 6) {
                              posterType = 11;
                           }
                        } else {
                           posterType = 11;
                        }
                     }
                  }
                  int itemWidth;
                  // Card width depends on poster type, and values not listed, including 0, use the
                  // 372 dimen.
                  switch (posterType) {
                     case 2:
                        itemWidth = DimenResolver.pixelSize(R.dimen.dimen_195);
                        break;
                     case 3:
                     case 4:
                     case 5:
                     case 11:
                        itemWidth = DimenResolver.pixelSize(R.dimen.dimen_234);
                        break;
                     case 7:
                     case 10:
                        itemWidth = DimenResolver.pixelSize(R.dimen.dimen_784);
                        break;
                     case 8:
                     case 9:
                        itemWidth = DimenResolver.pixelSize(R.dimen.dimen_510);
                        break;
                     default:
                        itemWidth = DimenResolver.pixelSize(R.dimen.dimen_372);
                        break;
                  }
                  // Each card takes its width plus a 40-dimen gap. On a 1920 px screen with dimens
                  // equal to their numbers in pixels, (1920 - 160) / (372 + 40) gives 4 columns,
                  // and the remainder is dropped.
                  spanCount = availableWidth / (DimenResolver.pixelSize(R.dimen.dimen_40) + itemWidth);
                  spotsList.setLayoutManager(new ColumnGridLayoutManager(context, spanCount));
               } else {
                  LinearLayoutManager manager = new SpotLinearLayoutManager(context);
                  manager.setOrientation(RecyclerView.HORIZONTAL);
                  manager.setInitialPrefetchItemCount(4);
                  spotsList.setLayoutManager(manager);
               }
               spotsList.setHasFixedSize(true);
               // In the horizontal case spanCount is still 0 when it reaches SpotsCardAdapter.
               SpotsCardAdapter spotsAdapter = new SpotsCardAdapter(channelColumns, spanCount);
               // The pool is keyed by the adapter's card type, so columns with the same card type
               // share recycled card views.
               int viewType = spotsAdapter.cardType;
               Integer poolKey = viewType;
               LinkedHashMap pools = this.recycledPools;
               Object pool = pools.get(poolKey);
               // 每种条目类型共享一个回收池，最多缓存 7 个视图
               if (pool == null) {
                  RecyclerView.RecycledViewPool newPool = new RecyclerView.RecycledViewPool();
                  pool = newPool;
                  newPool.setMaxRecycledViews(viewType, 7);
                  pools.put(poolKey, pool);
               }
               spotsList.setRecycledViewPool((RecyclerView.RecycledViewPool) pool);
               spotsList.setAdapter(spotsAdapter);
               spotsList.setContentDescription(channelColumns.getName());
               // Type 2 columns also log a news success event, once on every bind.
               if (channelColumns.getType() == 2) {
                  FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_NEWS_SUCCESS");
                  return;
               }
            }
         }
      } else if (holder instanceof PersonalizedHolder) {
         PersonalizedHolder personalizedHolder = (PersonalizedHolder) holder;
         PersonalizedRecyclerView view = personalizedHolder.recyclerView;
         // Recorded so that setPersonalizedVisible can put this bean back at the same place after
         // hiding it.
         this.pendingIndex = personalizedHolder.getAbsoluteAdapterPosition();
         this.pendingBean = bean;
         List<PersonalizedRecommendBean> recommendList = bean.getRecommendList();
         personalizedHolder.recommendList = recommendList;
         personalizedHolder.switchView.setTag(R.id.personalize_recommend_switch, Integer.valueOf(position));
         view.setTag(R.id.rv_spots_list, Integer.valueOf(position));
         // The inner list gets a manager and adapter only when the switch is on and the list is
         // non-empty; otherwise it keeps what it had.
         if (Objects.equals(personalizedHolder.switchState, "on")) {
            Collection<PersonalizedRecommendBean> collection = (Collection) recommendList;
            if (collection != null && !collection.isEmpty()) {
               itemView.getContext();
               LinearLayoutManager manager = new TvLinearLayoutManager(1);
               manager.setOrientation(RecyclerView.HORIZONTAL);
               view.setLayoutManager(manager);
               view.setHasFixedSize(true);
               view.setAdapter(new PersonalizedRecommendAdapter(recommendList));
               return;
            }
         }
      } else if (holder instanceof MostVisitedHolder) {
         List<MostVisitedItem> mostVisitedList = bean.getMostVisitedList();
         itemView.getContext();
         LinearLayoutManager manager = new LinearLayoutManager(context);
         manager.setOrientation(RecyclerView.HORIZONTAL);
         MostVisitedHolder mostVisitedHolder = (MostVisitedHolder) holder;
         HorizontalFocusRecycleView view = mostVisitedHolder.listView;
         view.setLayoutManager(manager);
         view.setHasFixedSize(true);
         MostVisitedAdapter mostVisitedAdapter = new MostVisitedAdapter();
         // A null most-visited list throws NullPointerException here.
         mostVisitedAdapter.mMostVisitedList.addAll(Objects.requireNonNull(mostVisitedList));
         view.setAdapter(mostVisitedAdapter);
         mostVisitedHolder.editButton.setTag(R.id.most_visited_edit_button, Integer.valueOf(position));
         view.setTag(R.id.rv_spots_list, Integer.valueOf(position));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      // Types 1, 2, 3 and 5 map to their own layouts, and any other value, including 4, inflates
      // the personalized layout.
      if (viewType != 1) {
         if (viewType != 2) {
            if (viewType != 3) {
               if (viewType != 5) {
                  View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_personalized_recommend, group, false);
                  return new PersonalizedHolder(Objects.requireNonNull(view));
               }
               View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_main_page_most_visited, group, false);
               return new MostVisitedHolder(Objects.requireNonNull(view));
            }
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_subscribe_entrance, group, false);
            return new SubscribeEntranceHolder(Objects.requireNonNull(view));
         }
         View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_main_page_column, group, false);
         return new ColumnHolder(Objects.requireNonNull(view));
      }
      View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_mainpage_subscribe_item, group, false);
      return new SubscribeItemHolder(Objects.requireNonNull(view));
   }

   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      // A value of -1 means the holder has no adapter position, so nothing is recorded.
      int pos = holder.getAbsoluteAdapterPosition();
      if (pos != -1) {
         Integer boxedPos = pos;
         if (!this.reportedPositions.contains(boxedPos)) {
            // The position is marked even when exposureReported is false, so turning reporting on
            // later does not report rows already detached.
            this.reportedPositions.add(pos);
            if (this.exposureReported && holder instanceof ColumnHolder) {
               ChannelColumns columns = ((ColumnHolder)holder).columns;
               if (columns != null) {
                  reportColumn(columns);
               }
            }
         }
      }

      if (holder instanceof MostVisitedHolder) {
         // Logged on every detach of a most-visited row, not once per position.
         FirebaseAnalyticsHelper.getInstance().logEvent("SHOW__MOSTVISITED");
      }
   }

   public final void addData(List list) {
      // Dedup runs only for non-empty input, and an empty list goes straight to the skip below.
      boolean empty = list.isEmpty();
      ArrayList items = this.items;
      if (!empty) {
         HashSet existingKeys = new HashSet();
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            SubscribeChannelBean bean = (SubscribeChannelBean)iterator.next();
            // Collects the keys of rows already shown, leaving out null keys.
            String key = typeKey(bean);
            if (key != null) {
               existingKeys.add(key);
            }
         }

         Iterable source = (Iterable)list;
         ArrayList filtered = new ArrayList();
         Iterator sourceIterator = source.iterator();

         while(sourceIterator.hasNext()) {
            Object element = sourceIterator.next();
            String key = typeKey((SubscribeChannelBean)element);
            boolean unique;
            if (key == null) {
               unique = true;
            } else {
               // HashSet.add returns false for a key already seen, which drops repeats both
               // against existing rows and within the incoming list. With channel_7 existing, the
               // input channel_7, channel_9, channel_9 keeps one channel_9.
               unique = existingKeys.add(key);
            }

            if (unique) {
               filtered.add(element);
            }
         }

         list = filtered;
      }

      if (list.isEmpty()) {
         // Also logged when the caller passed an empty list.
         LogUtil.logDebug("MainSubscribeAdapter: addData skipped, all data duplicated");
         return;
      }

      int positionStart = items.size();
      // Only the first load into an empty list can add the entrance row, and only if this user has
      // stored SubscribeData rows.
      if (positionStart == 0) {
         String[] conditions = new String[]{"userId = ?", this.userIdProvider.getValue()};
         // 已有订阅数据时，在列表头部插入订阅入口
         if (LitePal.where(conditions).count(SubscribeData.class) > 0) {
            SubscribeChannelBean entrance = new SubscribeChannelBean();
            entrance.setViewType(3);
            items.add(entrance);
            items.addAll((Collection)list);
            // The count includes the entrance row, so 5 beans notify 6 insertions from position 0.
            this.notifyItemRangeInserted(0, list.size() + 1);
            return;
         }
      }

      items.addAll((Collection)list);
      this.notifyItemRangeInserted(positionStart, list.size());
   }

   public final void setPersonalizedVisible(boolean visible) {
      // Needs a bound personalized row and no load in progress, or the call is ignored.
      if (!this.loading && this.pendingIndex != -1 && this.pendingBean != null) {
         ArrayList items = this.items;
         Iterator iterator = items.iterator();

         // Index of the first type 4 row, or -1 when there is none.
         int foundIndex = 0;
         while(true) {
            if (!iterator.hasNext()) {
               foundIndex = -1;
               break;
            }

            if (((SubscribeChannelBean)iterator.next()).getViewType() == 4) {
               break;
            }

            foundIndex++;
         }

         // Showing a row that is already present, or hiding one that is absent, does nothing.
         if (visible) {
            if (foundIndex == -1) {
               SubscribeChannelBean bean = this.pendingBean;
               if (bean != null) {
                  // pendingIndex must not exceed items.size(), or add throws
                  // IndexOutOfBoundsException.
                  items.add(this.pendingIndex, bean);
                  this.notifyItemRangeInserted(this.pendingIndex, 1);
                  int insertedIndex = this.pendingIndex;
                  // Rows after the inserted one are refreshed. Inserting at 2 into what becomes 6
                  // rows refreshes rows 3 to 5.
                  int remaining = items.size() - insertedIndex - 1;
                  if (remaining > 0) {
                     this.notifyItemRangeChanged(insertedIndex + 1, remaining);
                  }
               }
            }
         } else if (foundIndex != -1) {
            items.remove(foundIndex);
            this.notifyItemRemoved(foundIndex);
            if (foundIndex < items.size()) {
               // Rows that moved up are refreshed. Removing row 2 from 6 leaves 5 rows and
               // refreshes rows 2 to 4.
               this.notifyItemRangeChanged(foundIndex, items.size() - foundIndex);
            }
         }

      }
   }

   /**
    * The horizontal manager of a subscribed site's row (the built copy of the one the presenter's
    * MainSubscribeAdapter holds): left and right move one item (mirrored right to left), focus
    * stays put at either end, and a target beyond the last visible item is scrolled to first.
    * Focus on the entrance's edit button is resolved through its parent row.
    */
   public static class SubscribeLinearLayoutManager extends LinearLayoutManager {
      public SubscribeLinearLayoutManager(Context context) {
         super(context);
      }

      @Override
      public View onInterceptFocusSearch(View focused, int direction) {
         View thisFocused = focused;
         if (focused.getTag(R.id.subscribe_entrance_tag) != null) {
            thisFocused = (View) focused.getParent();
         }
         int itemCount = getItemCount();
         int position = getPosition(thisFocused);
         int lastPosition = findLastVisibleItemPosition();
         int nextPosition = position;
         // A view without resources is treated as right to left.
         boolean isLtr = focused.getResources() != null
               && focused.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
         if (isLtr) {
            if (direction == View.FOCUS_LEFT) {
               nextPosition = position - 1;
            } else if (direction == View.FOCUS_RIGHT) {
               nextPosition = position + 1;
            }
         } else {
            if (direction == View.FOCUS_LEFT) {
               nextPosition = position + 1;
            } else if (direction == View.FOCUS_RIGHT) {
               nextPosition = position - 1;
            }
         }
         // Returning the focused view keeps focus in place. With 5 items, pressing right at
         // position 4 in left-to-right aims at 5, so focus stays put.
         if (itemCount == 0 || nextPosition < 0 || nextPosition >= itemCount) {
            return focused;
         }
         if (nextPosition > lastPosition) {
            scrollToPosition(nextPosition);
         }
         // Null lets the normal focus search run. Up and down also reach this point, because their
         // target equals the current position.
         return null;
      }
   }
}
