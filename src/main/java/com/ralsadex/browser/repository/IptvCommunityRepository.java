/*
 * Wraps the IPTV community server's POST calls in RxJava Observables: country, category and
 * complaint lists, paged channel lists, sharing and unsharing a channel, complaining about one,
 * and subscribing or unsubscribing by id. Each public method that takes arguments checks them
 * first, and bad input gives an Observable that only signals an error. Otherwise, on subscription,
 * a new IptvCommunityApi builds the Flowable request and ApiExecutor.execute runs it with an
 * ApiSubscriber that turns the parsed Response into one onNext value or an error. IptvCommunityApi
 * adds per-instance zone and language and class-wide client fields to a JSON map, then posts it to
 * a URL built from the current host. The nested classes are the JSON payloads, and
 * IptvItem.toM3uBean turns a community entry back into a local M3uBean.
 */
package com.ralsadex.browser.repository;

import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.M3uBean;

import com.ralsadex.ff.component.core.http.api.ApiExecutor;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.GsonHolder;
import unnamed.Required;
import unnamed.ServiceLocator3;
import unnamed.ViewModelScopes;

/**
 * Holds only static members and no mutable state of its own. Every request gets a fresh
 * IptvCommunityApi, so calls do not share request objects and need no set-up order beyond what
 * that class's static initialiser requires.
 */
public class IptvCommunityRepository {

    private static final String TAG = "IptvCommunityRepository";

    /**
     * Get country list.
     */
    public static Observable<List<Country>> getCommunityCountry() {
        Log.d(TAG, "getCommunityCountry");
        // Observable.create defers the work, so no request is sent until something subscribes.
        // Each new subscription runs the emitter again and sends another request.
        return Observable.create(emitter -> {
            communityCountryEmitter(emitter);
        });
    }

    /**
     * Maps the reply to one of three outcomes: the server's country list, an empty list when a
     * reply came back without data, or an error when the parsed reply itself is null. A caller
     * therefore cannot tell an empty result from a reply that failed on the server; only the debug
     * log shows the reply.
     */
    private static void communityCountryEmitter(ObservableEmitter<List<Country>> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().getCountryList(), new ApiSubscriber<IptvCommunityApi.Response<List<Country>>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<List<Country>> response = (IptvCommunityApi.Response<List<Country>>) o;
                // The data check must come before the plain non-null check. Otherwise a reply with
                // a list would fall into the empty-list branch.
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "getCommunityCountry response succeed");
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "getCommunityCountry response: " + response);
                    emitter.onNext(new ArrayList<>());
                } else {
                    Log.d(TAG, "getCommunityCountry response null");
                    // The error carries no message. The only detail is the log line above.
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures from ApiExecutor, such as network or parsing errors, reach the
                // subscriber unchanged, so callers see the original Throwable.
                Log.d(TAG, "getCommunityCountry onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Get category list.
     */
    public static Observable<List<Category>> getCommunityCategory() {
        Log.d(TAG, "getCommunityCategory");
        return Observable.create(emitter -> {
            communityCategoryEmitter(emitter);
        });
    }

    /**
     * Works the same way as communityCountryEmitter: data gives the category list, a reply without
     * data gives an empty list, and a null reply gives an error.
     */
    private static void communityCategoryEmitter(ObservableEmitter<List<Category>> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().getCategoryList(), new ApiSubscriber<IptvCommunityApi.Response<List<Category>>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<List<Category>> response = (IptvCommunityApi.Response<List<Category>>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "getCommunityCategory response succeed");
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "getCommunityCategory response: " + response);
                    emitter.onNext(new ArrayList<>());
                } else {
                    Log.d(TAG, "getCommunityCategory response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "getCommunityCategory onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Get iptv list.
     *
     * @param countryCode : share zone code
     * @param categoryId  : category id
     * @param pageNum     : start 0
     * @param pageSize    : >0
     */
    public static Observable<List<IptvItem>> getIptvList(String countryCode, int categoryId, int pageNum, int pageSize) {
        Log.d(TAG, "getIptvList countryCode: " + countryCode + " categoryId: " + categoryId + " pageNum: " + pageNum);
        // Only the country code and category are checked here. Negative paging values are not
        // rejected; they only change what goes into the request body, as
        // IptvCommunityApi.getIptvList shows.
        if (TextUtils.isEmpty(countryCode) || categoryId < 0) {
            // The error is still delivered on subscription, so the caller gets the same Observable
            // shape whether the arguments are valid or not.
            return Observable.create(emitter -> {
                iptvListFailureEmitter(emitter);
            });
        }
        return Observable.create(emitter -> {
            iptvListEmitter(countryCode, categoryId, pageNum, pageSize, emitter);
        });
    }

    private static void iptvListFailureEmitter(ObservableEmitter<List<IptvItem>> emitter) throws Exception {
        emitter.onError(new Exception());
    }

    /**
     * Unwraps two levels, Response.data and then IptvResponse.list. If either is null, the result
     * is an empty list rather than an error.
     */
    private static void iptvListEmitter(String countryCode, int categoryId, int pageNum, int pageSize, ObservableEmitter<List<IptvItem>> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().getIptvList(countryCode, categoryId, pageNum, pageSize), new ApiSubscriber<IptvCommunityApi.Response<IptvResponse>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<IptvResponse> response = (IptvCommunityApi.Response<IptvResponse>) o;
                if (null != response && null != response.getData() && null != response.getData().getList()) {
                    // Logs the page size only. The list is emitted as the same object Gson built.
                    Log.d(TAG, "getIptvList response succeed size: " + response.getData().getList().size());
                    emitter.onNext(response.getData().getList());
                } else if (null != response) {
                    Log.d(TAG, "getIptvList response: " + response);
                    emitter.onNext(new ArrayList<>());
                } else {
                    Log.d(TAG, "getIptvList response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "getIptvList onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Share iptv item.
     *
     * @param countryCode : share zone code
     * @param categoryId  : category id
     * @param m3uBean     : IPTV item to share
     */
    public static Observable<Integer> shareIptvItem(String countryCode, int categoryId, M3uBean m3uBean) {
        Log.d(TAG, "shareIptvItem countryCode: " + countryCode + " categoryId: " + categoryId
                + " m3uBean.id: " + (m3uBean == null ? -1L : m3uBean.getId()));
        // Checks m3uBean for null here because IptvCommunityApi.shareIptvItem reads its logo,
        // title and video URL without checking.
        if (TextUtils.isEmpty(countryCode) || categoryId < 0 || m3uBean == null) {
            return Observable.create(emitter -> {
                shareIptvItemFailureEmitter(emitter);
            });
        }
        return Observable.create(emitter -> {
            shareIptvItemEmitter(countryCode, categoryId, m3uBean, emitter);
        });
    }

    private static void shareIptvItemFailureEmitter(ObservableEmitter<Integer> emitter) throws Exception {
        emitter.onError(new Exception());
    }

    /**
     * Emits the server-assigned id through ShareResponse.idOf. dbExists is logged with the data
     * but not passed on. For example, data {dbExists=1, id=42} emits 42.
     */
    private static void shareIptvItemEmitter(String countryCode, int categoryId, M3uBean m3uBean, ObservableEmitter<Integer> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().shareIptvItem(countryCode, categoryId, m3uBean), new ApiSubscriber<IptvCommunityApi.Response<ShareResponse>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<ShareResponse> response = (IptvCommunityApi.Response<ShareResponse>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "shareIptvItem response data: " + response.getData());
                    emitter.onNext(ShareResponse.idOf(response.getData()));
                } else if (null != response) {
                    Log.d(TAG, "shareIptvItem response : " + response);
                    // -1 marks "no id returned". It has the same value as Response.CODE_FAILED.
                    emitter.onNext(-1);
                } else {
                    Log.d(TAG, "shareIptvItem response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "shareIptvItem onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Un share iptv item.
     *
     * @param m3uBean : IPTV item to un share
     */
    public static Observable<Integer> unShareIptvItem(M3uBean m3uBean) {
        Log.d(TAG, "unShareIptvItem m3uBean.id: " + (m3uBean == null ? -1L : m3uBean.getId()));
        // The null check must stay because IptvCommunityApi.unShareIptvItem reads the bean's
        // shared country code and category id directly.
        if (m3uBean == null) {
            return Observable.create(emitter -> unShareIptvItemFailureEmitter(emitter));
        }
        return Observable.create(emitter -> {
            unShareIptvItemEmitter(m3uBean, emitter);
        });
    }

    private static void unShareIptvItemFailureEmitter(ObservableEmitter<Integer> emitter) throws Exception {
        emitter.onError(new Exception());
    }

    /**
     * Unlike the other handlers, this one emits the reply's code rather than its data. A reply
     * with null data still succeeds with its code, and only a null reply becomes an error.
     */
    private static void unShareIptvItemEmitter(M3uBean m3uBean, ObservableEmitter<Integer> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().unShareIptvItem(m3uBean), new ApiSubscriber<IptvCommunityApi.Response<Boolean>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<Boolean> response = (IptvCommunityApi.Response<Boolean>) o;
                if (null != response) {
                    Log.d(TAG, "unShareIptvItem response code: " + response.getCode());
                    emitter.onNext(response.getCode());
                } else {
                    Log.d(TAG, "unShareIptvItem response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "unShareIptvItem onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Get complaint list.
     */
    public static Observable<List<Complaint>> getComplaintList() {
        Log.d(TAG, "getComplaintList");
        return Observable.create(emitter -> {
            complaintListEmitter(emitter);
        });
    }

    /**
     * Follows the same three-way mapping as the country list: the complaint list, an empty list
     * when data is missing, or an error on a null reply.
     */
    private static void complaintListEmitter(ObservableEmitter<List<Complaint>> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().getComplaintList(), new ApiSubscriber<IptvCommunityApi.Response<List<Complaint>>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<List<Complaint>> response = (IptvCommunityApi.Response<List<Complaint>>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "getComplaintList response succeed");
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "getComplaintList response: " + response);
                    emitter.onNext(new ArrayList<>());
                } else {
                    Log.d(TAG, "getComplaintList response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "getComplaintList onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Complain iptv item.
     *
     * @param complaintId : complaint reason id
     * @param iptvItem    : item to complain about
     */
    public static Observable<Boolean> complainIptvItem(int complaintId, IptvItem iptvItem) {
        Log.d(TAG, "complainIptvItem complainId: " + complaintId + " iptvItem == null: " + (iptvItem == null));
        // Rejects a null item because IptvCommunityApi.complainIptvItem reads iptvItem.id
        // directly. Id 0 passes; only negative ids fail.
        if (complaintId < 0 || iptvItem == null) {
            return Observable.create(emitter -> complainIptvItemFailureEmitter(emitter));
        }
        return Observable.create(emitter -> {
            complainIptvItemEmitter(complaintId, iptvItem, emitter);
        });
    }

    private static void complainIptvItemFailureEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onError(new Exception());
    }

    /**
     * A reply without data emits false, so "server said no" and "server sent no data" look the
     * same to the subscriber.
     */
    private static void complainIptvItemEmitter(int complaintId, IptvItem iptvItem, ObservableEmitter<Boolean> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().complainIptvItem(complaintId, iptvItem), new ApiSubscriber<IptvCommunityApi.Response<Boolean>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<Boolean> response = (IptvCommunityApi.Response<Boolean>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "complainIptvItem response data: " + response.getData());
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "complainIptvItem response: " + response);
                    emitter.onNext(false);
                } else {
                    Log.d(TAG, "complainIptvItem response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "complainIptvItem onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Subscribe one iptv item.
     *
     * @param communityId : item id.
     */
    public static Observable<Boolean> subscribeIptvItem(int communityId) {
        Log.d(TAG, "subscribeIptvItem communityId: " + communityId);
        // Community id 0 is accepted; only negative ids error out early.
        if (communityId < 0) {
            return Observable.create(emitter -> subscribeIptvItemFallbackEmitter(emitter));
        }
        // Wraps the single id in a one-element list and reuses the list overload. For example, 7
        // becomes [7] and is posted as "idList":[7]. The list overload then logs again and repeats
        // its own non-empty check.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(communityId);
        return subscribeIptvItem(list);
    }

    private static void subscribeIptvItemFallbackEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onError(new Exception());
    }

    /**
     * Shared by both subscribe overloads. Data true or false is passed through, a reply without
     * data gives false, and a null reply gives an error.
     */
    private static void subscribeIptvItemEmitter(ArrayList<Integer> list, ObservableEmitter<Boolean> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().subscribeIptvItem(list), new ApiSubscriber<IptvCommunityApi.Response<Boolean>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<Boolean> response = (IptvCommunityApi.Response<Boolean>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "subscribeIptvItem response data: " + response.getData());
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "subscribeIptvItem response: " + response);
                    emitter.onNext(false);
                } else {
                    Log.d(TAG, "subscribeIptvItem response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "subscribeIptvItem onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Subscribe multi iptv item.
     *
     * @param communityIdList : item id list.
     */
    public static Observable<Boolean> subscribeIptvItem(ArrayList<Integer> communityIdList) {
        // A null or empty list fails early instead of posting an empty idList.
        if (null == communityIdList || communityIdList.isEmpty()) {
            return Observable.create(emitter -> subscribeIptvItemFailureEmitter(emitter));
        }
        Log.d(TAG, "subscribeIptvItem communityIdList: " + communityIdList.size());
        // The lambda captures the caller's list by reference, and the JSON is built only at
        // subscription. Changes made to the list between this call and subscribing are therefore
        // what gets sent.
        return Observable.create(emitter -> {
            subscribeIptvItemEmitter(communityIdList, emitter);
        });
    }

    // empty input
    private static void subscribeIptvItemFailureEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onError(new Exception());
    }


    /**
     * Un subscribe iptv item.
     *
     * @param communityId : item id.
     */
    public static Observable<Boolean> unSubscribeIptvItem(int communityId) {
        Log.d(TAG, "unSubscribeIptvItem communityId: " + communityId);
        // Mirrors subscribeIptvItem(int): negative ids fail, and any other id is sent as a
        // one-element list through the list overload.
        if (communityId < 0) {
            return Observable.create(emitter -> unSubscribeIptvItemFallbackEmitter(emitter));
        }
        ArrayList<Integer> list = new ArrayList<>();
        list.add(communityId);
        return unSubscribeIptvItem(list);
    }

    private static void unSubscribeIptvItemFallbackEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onError(new Exception());
    }


    /**
     * Un subscribe multi iptv item.
     *
     * @param communityIdList : item id list.
     */
    public static Observable<Boolean> unSubscribeIptvItem(ArrayList<Integer> communityIdList) {
        // A null or empty list fails early, the same as in the subscribe list overload.
        if (null == communityIdList || communityIdList.isEmpty()) {
            return Observable.create(emitter -> unSubscribeIptvItemFailureEmitter(emitter));
        }
        Log.d(TAG, "unSubscribeIptvItem communityIdList: " + communityIdList.size());
        return Observable.create(emitter -> {
            unSubscribeIptvItemEmitter(communityIdList, emitter);
        });
    }

    // empty input
    private static void unSubscribeIptvItemFailureEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onError(new Exception());
    }


    /**
     * Maps the unsubscribe reply like the subscribe one: data true or false is emitted, missing
     * data gives false, and a null reply gives an error.
     */
    private static void unSubscribeIptvItemEmitter(ArrayList<Integer> list, ObservableEmitter<Boolean> emitter) throws Exception {
        ApiExecutor.execute(new IptvCommunityApi().unSubscribeIptvItem(list), new ApiSubscriber<IptvCommunityApi.Response<Boolean>>() {
            @Override
            public void onNext(Object o) {
                IptvCommunityApi.Response<Boolean> response = (IptvCommunityApi.Response<Boolean>) o;
                if (null != response && null != response.getData()) {
                    Log.d(TAG, "unSubscribeIptvItem response data: " + response.getData());
                    emitter.onNext(response.getData());
                } else if (null != response) {
                    Log.d(TAG, "unSubscribeIptvItem response: " + response);
                    emitter.onNext(false);
                } else {
                    Log.d(TAG, "unSubscribeIptvItem response null");
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "unSubscribeIptvItem onError: " + e);
                emitter.onError(e);
            }
        });
    }


    /**
     * Builds one Retrofit call per server operation. Each method starts from getRequestMap, adds
     * its own fields, serialises the map with the shared Gson, and posts it to getUrl of the
     * current host and a fixed path.
     */
    public static class IptvCommunityApi extends BaseApiRequest {

        /**
         * These paths are decoded once when the class is initialised and then reused for every
         * request.
         */
        private static final String URL_GET_COUNTRY_LIST = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_GET_CATEGORY_LIST = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_GET_IPTV_LIST = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_SHARE_IPTV_ITEM = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_UN_SHARE_IPTV_ITEM = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_GET_COMPLAINT_LIST = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_COMPLAINT_IPTV_ITEM = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_SUBSCRIBE_IPTV_ITEM = new String(EncodedStrings.decodeBase64(""));
        private static final String URL_UNSUBSCRIBE_IPTV_ITEM = new String(EncodedStrings.decodeBase64(""));

        /**
         * Read from MiddleWareApi in the constructor. Because the repository makes a new instance
         * per request, each request carries the values current at that moment.
         */
        private @Required
        String zone, language;

        private @Required
        static String clientType, appVersion, bhgod;

        static {
            // Runs once, on the first use of IptvCommunityApi. MiddleWareApi must already be
            // available from ServiceLocator3 by then, and these three values stay fixed for the
            // life of the class.
            clientType = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getClientType();
            appVersion = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getAppVersion();
            bhgod = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getBHGod();
        }

        public IptvCommunityApi() {
            final MiddleWareApi api = (MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class);
            zone = api.getZone();
            language = api.getLanguage();
        }

        /**
         * Get country list.
         */
        public Flowable<Response<List<Country>>> getCountryList() {
            Api api = createApi(Api.class);
            // The list requests add no fields of their own, so they use the no-argument
            // getJsonBody. The host is read again on every call, so a host change affects the next
            // request.
            return api.getCountryList(getUrl(ViewModelScopes.getHost(), URL_GET_COUNTRY_LIST), getJsonBody());
        }

        /**
         * Get category list.
         */
        public Flowable<Response<List<Category>>> getCategoryList() {
            Api api = createApi(Api.class);
            return api.getCategoryList(getUrl(ViewModelScopes.getHost(), URL_GET_CATEGORY_LIST), getJsonBody());
        }

        /**
         * Get iptv list.
         *
         * @param countryCode : share zone code
         * @param categoryId  : category id
         * @param pageNum     : start 0
         * @param pageSize    : >0
         */
        public Flowable<Response<IptvResponse>> getIptvList(String countryCode,
                                                         int categoryId,
                                                         int pageNum,
                                                         int pageSize) {
            // getRequestMap gives the base map, and the operation's own fields are added on top
            // before it is serialised.
            Map<String, Object> dataMap = getRequestMap();
            dataMap.put("shareZone", countryCode);
            dataMap.put("category", categoryId);
            // Paging is sent only when both values are usable. For example, pageNum 0 with
            // pageSize 20 adds both keys, while pageNum -1 or pageSize 0 leaves out both keys.
            if (pageNum >= 0 && pageSize > 0) {
                dataMap.put("pageNum", pageNum);
                dataMap.put("pageSize", pageSize);
            }

            Api api = createApi(Api.class);
            // The map is turned into JSON only here, after every key has been added, so later puts
            // would not reach the body.
            return api.getIptvList(getUrl(ViewModelScopes.getHost(), URL_GET_IPTV_LIST), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }

        /**
         * Share iptv item.
         *
         * @param countryCode : share zone code
         * @param categoryId  : category id
         * @param m3uBean     : IPTV item to share
         */
        public Flowable<Response<ShareResponse>> shareIptvItem(String countryCode, int categoryId, M3uBean m3uBean) {
            Map<String, Object> dataMap = getRequestMap();
            dataMap.put("shareZone", countryCode);
            dataMap.put("category", categoryId);
            // The local bean's logo, title and video URL go out as poster, title and url. The
            // caller must pass a non-null bean; the repository checks this before calling.
            dataMap.put("poster", m3uBean.getLogo());
            dataMap.put("title", m3uBean.getTitle());
            dataMap.put("url", m3uBean.getVideoUrl());
            Api api = createApi(Api.class);
            return api.shareIptvItem(getUrl(ViewModelScopes.getHost(), URL_SHARE_IPTV_ITEM), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }

        /**
         * Un share iptv item.
         *
         * @param m3uBean : IPTV item to un share
         */
        public Flowable<Response<Boolean>> unShareIptvItem(M3uBean m3uBean) {
            Map<String, Object> dataMap = getRequestMap();
            // The zone and category come from the bean's stored shared values, not from arguments.
            // A bean built by IptvItem.toM3uBean has them set, but a bean whose shared category
            // could not be parsed there still lacks its category id.
            dataMap.put("shareZone", m3uBean.getSharedCountryCode());
            dataMap.put("category", m3uBean.getSharedCategoryId());
            dataMap.put("poster", m3uBean.getLogo());
            dataMap.put("title", m3uBean.getTitle());
            dataMap.put("url", m3uBean.getVideoUrl());
            Api api = createApi(Api.class);
            return api.unShareIptvItem(getUrl(ViewModelScopes.getHost(), URL_UN_SHARE_IPTV_ITEM), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }

        /**
         * Get complaint list.
         */
        public Flowable<Response<List<Complaint>>> getComplaintList() {
            Api api = createApi(Api.class);
            return api.getComplaintList(getUrl(ViewModelScopes.getHost(), URL_GET_COMPLAINT_LIST), getJsonBody());
        }

        /**
         * Complain iptv item.
         *
         * @param complaintId : complaint reason id.
         * @param iptvItem    : operate iptv item.
         */
        public Flowable<Response<Boolean>> complainIptvItem(int complaintId, IptvItem iptvItem) {
            Map<String, Object> dataMap = getRequestMap();
            // Only the item's id and the complaint reason id are sent; the item's other fields are
            // ignored.
            dataMap.put("id", iptvItem.id);
            dataMap.put("complaintReason", complaintId);
            Api api = createApi(Api.class);
            return api.complainIptvItem(getUrl(ViewModelScopes.getHost(), URL_COMPLAINT_IPTV_ITEM), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }

        /**
         * Subscribe iptv item or items.
         *
         * @param communityIdList : items id list.
         */
        public Flowable<Response<Boolean>> subscribeIptvItem(ArrayList<Integer> communityIdList) {
            Map<String, Object> dataMap = getRequestMap();
            // Gson writes the whole id list as a JSON array under idList, for example [3, 5].
            dataMap.put("idList", communityIdList);
            Api api = createApi(Api.class);
            return api.subscribeIptvItem(getUrl(ViewModelScopes.getHost(), URL_SUBSCRIBE_IPTV_ITEM), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }

        /**
         * Un subscribe iptv item or items.
         *
         * @param communityIdList : items id list.
         */
        public Flowable<Response<Boolean>> unSubscribeIptvItem(ArrayList<Integer> communityIdList) {
            Map<String, Object> dataMap = getRequestMap();
            dataMap.put("idList", communityIdList);
            Api api = createApi(Api.class);
            return api.unSubscribeIptvItem(getUrl(ViewModelScopes.getHost(), URL_UNSUBSCRIBE_IPTV_ITEM), getJsonBody(GsonHolder.gson.toJson(dataMap)));
        }


        public interface Api {

            @POST
            Flowable<Response<List<Country>>> getCountryList(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<List<Category>>> getCategoryList(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<IptvResponse>> getIptvList(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<ShareResponse>> shareIptvItem(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<Boolean>> unShareIptvItem(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<List<Complaint>>> getComplaintList(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<Boolean>> complainIptvItem(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<Boolean>> subscribeIptvItem(@Url String url, @Body RequestBody body);

            @POST
            Flowable<Response<Boolean>> unSubscribeIptvItem(@Url String url, @Body RequestBody body);
        }

        /**
         * Generic envelope that Gson fills from every reply: a numeric status code, a message, the
         * typed data and a timestamp. Only unShareIptvItem passes the code on to subscribers.
         */
        public static class Response<T> {

            /**
             * Server status codes that callers of unShareIptvItem can compare with the emitted
             * code.
             */
            public static final int CODE_SUCCEED = 100000;
            public static final int CODE_PERMISSION_DENIED = 100041;
            public static final int CODE_DUPLICATED_OPERATE = 100042;
            public static final int CODE_DATA_NOT_EXIST = 100043;
            public static final int CODE_DATA_ALREADY_EXIST = 100044;

            /**
             * Has the same value as the -1 that shareIptvItem emits when the reply has no data.
             */
            public static final int CODE_FAILED = -1;

            private int code;
            private String msg;
            private T data;
            private long timestamp;

            public int getCode() {
                return code;
            }

            public T getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setData(T data) {
                this.data = data;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            @Override
            public String toString() {
                // Used by the repository's debug logs when a reply arrives without data.
                return "ResponseData{" +
                        "code=" + code +
                        ", msg='" + msg + '\'' +
                        ", data=" + data +
                        ", timestamp=" + timestamp +
                        '}';
            }

        }
    }

    /**
     * Payload for the paged channel list, with the items under list. The private constructor
     * blocks direct construction, while Gson can still create it by reflection.
     */
    public static class IptvResponse {
        private List<IptvItem> list;

        private IptvResponse() {
        }

        public List<IptvItem> getList() {
            return list;
        }

        public void setList(List<IptvItem> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "IptvResponse{" +
                    "list=" + list +
                    '}';
        }
    }

    /**
     * Payload returned when a channel is shared. The private constructor leaves creation to Gson.
     */
    public static class ShareResponse {
        private int dbExists;
        private int id;

        private ShareResponse() {
        }

        public int getDbExists() {
            return dbExists;
        }

        public int getId() {
            return id;
        }

        public void setDbExists(int dbExists) {
            this.dbExists = dbExists;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "ShareResponse{" +
                    "dbExists=" + dbExists +
                    ", id=" + id +
                    '}';
        }

        /**
         * Reads the id from the given object, so a null argument would throw. The repository calls
         * it only after checking the data is non-null.
         */
        public static int idOf(ShareResponse shareResponse) {
            return shareResponse.id;
        }
    }

    /**
     * One entry of the country list, holding a code and a display name that Gson fills from the
     * reply.
     */
    public static class Country {
        String code, name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Country{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One entry of the category list. The numeric id is the kind of value the repository's
     * categoryId parameters take.
     */
    public static class Category {
        String category;
        int id;

        public String getCategory() {
            return category;
        }

        public int getId() {
            return id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Category{" +
                    "category='" + category + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

    /**
     * One channel from the community list. It is Serializable so the whole item can be written out
     * with Java serialization. Here category is a string, whereas requests send the category as a
     * number.
     */
    public static class IptvItem implements Serializable {
        String category;
        int id;
        String poster;
        String title;
        String url;
        String shareZone;
        String complaintReason;

        /**
         * Whether the current user is subscribed. toM3uBean copies it onto the local bean.
         */
        boolean subscribeStatus;

        public String getCategory() {
            return category;
        }

        public String getComplaintReason() {
            return complaintReason;
        }

        public int getId() {
            return id;
        }

        public String getPoster() {
            return poster;
        }

        public String getShareZone() {
            return shareZone;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSubscribeStatus() {
            return subscribeStatus;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setComplaintReason(String complaintReason) {
            this.complaintReason = complaintReason;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setShareZone(String shareZone) {
            this.shareZone = shareZone;
        }

        public void setSubscribeStatus(boolean subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "IptvItem{" +
                    "category='" + category + '\'' +
                    ", id=" + id +
                    ", poster='" + poster + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", shareZone='" + shareZone + '\'' +
                    ", complaintReason='" + complaintReason + '\'' +
                    ", subscribeStatus='" + subscribeStatus + '\'' +
                    '}';
        }

        /**
         * Maps community fields onto the local bean: poster becomes logo, category becomes both
         * group name and shared category id, and id becomes communityId. This gives
         * unShareIptvItem the shared zone and category it needs later.
         */
        public M3uBean toM3uBean() {
            M3uBean m3uBean = new M3uBean();
            m3uBean.setTitle(title);
            m3uBean.setLogo(poster);
            m3uBean.setGroupName(category);
            m3uBean.setVideoUrl(url);
            // Keeps the server id on the bean, so the bean can later be tied back to its community
            // entry.
            m3uBean.setCommunityId(id);
            m3uBean.setSubscribeStatus(subscribeStatus);
            m3uBean.setSharedCountryCode(shareZone);
            // category may not be numeric; the shared category id is then left unset
            try {
                m3uBean.setSharedCategoryId(Integer.parseInt(category));
            } catch (Exception e) {
            }
            return m3uBean;
        }
    }

    /**
     * One complaint reason from getComplaintList, with a description and a numeric id.
     */
    public static class Complaint {
        String desc;
        int id;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Complaint{" +
                    "desc='" + desc + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

}
