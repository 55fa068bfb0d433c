/*
 * Holds a user's consent choices in memory and round-trips them through a JSON file in app
 * storage. Seven insertion-ordered integer sets collect purpose, custom purpose, special feature
 * and vendor ids through the add methods, which ignore duplicates. Scalar fields hold the consent
 * string, its create time and lifetime, a campaign id, a serialized GvlBean, an action type and a
 * new-campaign flag. saveConsentDataToLocal writes all of these under fixed keys and
 * loadConsentDataFromLocal reads them back through handleConsentFromLocal, so the key names in
 * both methods must stay in step. isConsentStringInvalid judges the stored string by its age.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor$handleConsentFromLocal$localConsentMap$1;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.overseabase.base.util.FileUtils;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ConsentDataProcessor {
    /**
     * Static holder created through NetworkUtils2.createByMode with ThreadSafetyMode.SYNCHRONIZED
     * and RepositoryFactory.INSTANCE; no method of this class reads it.
     */
    public static final ValueSupplier3 instanceLazy = NetworkUtils2.createByMode(ThreadSafetyMode.SYNCHRONIZED, RepositoryFactory.INSTANCE);
    /**
     * Set once in the static block; load and save both use this one path, so every instance reads
     * and overwrites the same file.
     */
    public static final String CONSENT_FILE_PATH;
    /**
     * Saved as a JSON string nested inside the file's JSON object, and parsed back with
     * GsonConverter on load.
     */
    public GvlBean gvlBean;
    public ActionType mActionType;
    public final LinkedHashSet mCustomPurposeConsentIdList;
    public final LinkedHashSet mCustomPurposeLIIdList;
    public final LinkedHashSet mPurposeConsentIdList;
    public final LinkedHashSet mPurposeLIIdList;
    public final LinkedHashSet mSpecialFeatureConsentIdList;
    public final LinkedHashSet mVendorConsentIdList;
    public final LinkedHashSet mVendorLIIdList;
    /**
     * Milliseconds compared against System.currentTimeMillis; it is written to the file only
     * together with a non-empty consent string.
     */
    public Long mConsentCookieCreateTime;
    /**
     * Used as a lifetime in milliseconds rather than a point in time: isConsentStringInvalid
     * compares it with the age of the string.
     */
    public Long mConsentCookieExpireTime;
    /**
     * Starts at -1; a load with no campaign_id key sets it to null, and a null id is left out of
     * the next save.
     */
    public Integer mCampaignId;
    public boolean mHasNewCampaign;
    /**
     * Starts empty; a load with no cmp_tc_string key sets it to null, which TextUtils.isEmpty
     * treats the same as empty.
     */
    public String mTcString;

    static {
        // Runs at class load, so GlobalContext must already hold the app context before this class
        // is first used; the path is the files directory text followed by CmpConsent/consent.0.
        StringBuilder sb = new StringBuilder();
        sb.append(GlobalContext.getAppContext().getFilesDir().toString());
        sb.append("CmpConsent/consent.0");
        CONSENT_FILE_PATH = sb.toString();
    }

    /**
     * Starts with empty sets, an empty consent string, zero times and campaign id -1, so
     * isConsentStringInvalid reports true until a string and positive times are set or loaded.
     */
    public ConsentDataProcessor() {
        this.mPurposeConsentIdList = new LinkedHashSet();
        this.mPurposeLIIdList = new LinkedHashSet();
        this.mCustomPurposeConsentIdList = new LinkedHashSet();
        this.mCustomPurposeLIIdList = new LinkedHashSet();
        this.mSpecialFeatureConsentIdList = new LinkedHashSet();
        this.mVendorConsentIdList = new LinkedHashSet();
        this.mVendorLIIdList = new LinkedHashSet();
        this.mTcString = "";
        this.mConsentCookieCreateTime = 0L;
        this.mConsentCookieExpireTime = 0L;
        this.mCampaignId = -1;
    }

    /**
     * Adds the id only if absent; the set keeps first-insertion order, so a repeated id keeps its
     * original position. The debug line records whether the id was already present.
     */
    public final void addCustomPurposeConsentId(int i) {
        Integer valueOf = Integer.valueOf(i);
        StringBuilder sb = new StringBuilder("addCustomPurposeConsentId consentPurposeId=");
        sb.append(i);
        sb.append(" conmtain=");
        LinkedHashSet linkedHashSet = this.mCustomPurposeConsentIdList;
        sb.append(linkedHashSet.contains(valueOf));
        Logger.d("CMPConsentDataProcessor", sb.toString());
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Same contract as addCustomPurposeConsentId, applied to mCustomPurposeLIIdList.
     */
    public final void addCustomPurposeLiId(int i) {
        Integer valueOf = Integer.valueOf(i);
        StringBuilder sb = new StringBuilder("addCustomPurposeLIId liPurposeId=");
        sb.append(i);
        sb.append(" conmtain=");
        LinkedHashSet linkedHashSet = this.mCustomPurposeLIIdList;
        sb.append(linkedHashSet.contains(valueOf));
        Logger.d("CMPConsentDataProcessor", sb.toString());
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Same contract as addCustomPurposeConsentId, applied to mPurposeConsentIdList.
     */
    public final void addPurposeConsentId(int i) {
        Integer valueOf = Integer.valueOf(i);
        StringBuilder sb = new StringBuilder("addPurposeConsentId consentPurposeId=");
        sb.append(i);
        sb.append(" conmtain=");
        LinkedHashSet linkedHashSet = this.mPurposeConsentIdList;
        sb.append(linkedHashSet.contains(valueOf));
        Logger.d("CMPConsentDataProcessor", sb.toString());
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Same contract as addCustomPurposeConsentId, applied to mPurposeLIIdList.
     */
    public final void addPurposeLiId(int i) {
        Integer valueOf = Integer.valueOf(i);
        StringBuilder sb = new StringBuilder("addPurposeLIId liPurposeId=");
        sb.append(i);
        sb.append(" conmtain=");
        LinkedHashSet linkedHashSet = this.mPurposeLIIdList;
        sb.append(linkedHashSet.contains(valueOf));
        Logger.d("CMPConsentDataProcessor", sb.toString());
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Same contract as addCustomPurposeConsentId, applied to mSpecialFeatureConsentIdList.
     */
    public final void addSpecialFeatureConsentId(int i) {
        Integer valueOf = Integer.valueOf(i);
        StringBuilder sb = new StringBuilder("addSpecialFeatureConsentId consentSpecialFeatureId=");
        sb.append(i);
        sb.append(" conmtain=");
        LinkedHashSet linkedHashSet = this.mSpecialFeatureConsentIdList;
        sb.append(linkedHashSet.contains(valueOf));
        Logger.d("CMPConsentDataProcessor", sb.toString());
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Adds the id if absent, like the purpose adders, but writes no debug line.
     */
    public final void addVendorConsentId(int i) {
        Integer valueOf = Integer.valueOf(i);
        LinkedHashSet linkedHashSet = this.mVendorConsentIdList;
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Same as addVendorConsentId, applied to mVendorLIIdList.
     */
    public final void addVendorLiId(int i) {
        Integer valueOf = Integer.valueOf(i);
        LinkedHashSet linkedHashSet = this.mVendorLIIdList;
        if (linkedHashSet.contains(valueOf)) {
            return;
        }
        linkedHashSet.add(Integer.valueOf(i));
    }

    /**
     * Returns true unless the string is non-empty, both times are non-null and positive, and the
     * time elapsed since creation does not exceed the lifetime. Example: create 1,000,000, expire
     * 500,000 and now 1,400,000 give an elapsed time of 400,000, within 500,000, so the result is
     * false; at now 1,600,000 the result is true.
     */
    public final Boolean isConsentStringInvalid() {
        boolean isEmpty = TextUtils.isEmpty(this.mTcString);
        boolean invalid = true;
        if (!isEmpty) {
            Long l = this.mConsentCookieCreateTime;
            // The null checks matter because a load without the time keys leaves these fields
            // null.
            if (l != null && this.mConsentCookieExpireTime != null && l.longValue() > 0) {
                Long l2 = this.mConsentCookieExpireTime;
                if (l2.longValue() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.d("CMPConsentDataProcessor", "isConsentStringInvalid currentTime=" + currentTimeMillis);
                    // An elapsed time equal to the lifetime still counts as valid; a create time
                    // later than now gives a negative elapsed time, which also passes.
                    if (currentTimeMillis - this.mConsentCookieCreateTime.longValue() <= this.mConsentCookieExpireTime.longValue()) {
                        invalid = false;
                    }
                }
            }
        }
        Logger.d("CMPConsentDataProcessor", "isConsentStringInvalid=" + invalid);
        return Boolean.valueOf(invalid);
    }

    /**
     * Reads the file only if it exists and hands its text to handleConsentFromLocal. Any
     * exception, such as malformed JSON or a wrongly typed value, is printed and swallowed, so the
     * caller gets no signal of failure.
     */
    public final void loadConsentDataFromLocal() {
        try {
            File file = null;
            String str = CONSENT_FILE_PATH;
            if (str != null) {
                file = new File(str);
            }
            if (file != null && file.exists()) {
                String readLocalFile = FileUtils.readLocalFile(file);
                handleConsentFromLocal(readLocalFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current state as one JSON object to CONSENT_FILE_PATH. Empty sets and null fields
     * are left out; on a later load, missing set keys leave those sets as they were, while missing
     * scalar keys set their fields to null.
     */
    public final void saveConsentDataToLocal() {
        Logger.d("CMPConsentDataProcessor", "saveConsentDataToLocal");
        // A HashMap, so key order in the written JSON is not fixed; the reader looks keys up by
        // name, so order does not matter.
        Map<String, JsonElement> jsonElementMap = new HashMap<>();
        Gson gson = new Gson();
        if (!this.mPurposeConsentIdList.isEmpty()) {
            jsonElementMap.put("purpose_consent_list", gson.toJsonTree(this.mPurposeConsentIdList));
        }
        if (!this.mPurposeLIIdList.isEmpty()) {
            jsonElementMap.put("purpose_li_list", gson.toJsonTree(this.mPurposeLIIdList));
        }
        if (!this.mCustomPurposeConsentIdList.isEmpty()) {
            jsonElementMap.put("custom_purpose_consent_list", gson.toJsonTree(this.mCustomPurposeConsentIdList));
        }
        if (!this.mCustomPurposeLIIdList.isEmpty()) {
            jsonElementMap.put("custom_purpose_li_list", gson.toJsonTree(this.mCustomPurposeLIIdList));
        }
        if (!this.mSpecialFeatureConsentIdList.isEmpty()) {
            jsonElementMap.put("special_feature_consent_list", gson.toJsonTree(this.mSpecialFeatureConsentIdList));
        }
        if (!this.mVendorConsentIdList.isEmpty()) {
            jsonElementMap.put("vendor_consent_list", gson.toJsonTree(this.mVendorConsentIdList));
        }
        if (!this.mVendorLIIdList.isEmpty()) {
            jsonElementMap.put("vendor_li_list", gson.toJsonTree(this.mVendorLIIdList));
        }
        // The create time is stored only with a non-empty string, so an empty string loses its
        // create time on reload, while the expire time below is still kept.
        if (!TextUtils.isEmpty(this.mTcString)) {
            jsonElementMap.put("cmp_tc_string", new JsonPrimitive(this.mTcString));
            jsonElementMap.put("tc_string_create_time", new JsonPrimitive(this.mConsentCookieCreateTime));
        }
        if (this.mConsentCookieExpireTime != null) {
            jsonElementMap.put("tc_string_expire_time", new JsonPrimitive(this.mConsentCookieExpireTime));
        }
        Logger.d("CMPConsentDataProcessor", "mCampaignId=" + this.mCampaignId);
        if (this.mCampaignId != null) {
            jsonElementMap.put("campaign_id", new JsonPrimitive(this.mCampaignId));
        }
        if (this.gvlBean != null) {
            // The bean is serialized to JSON text first and stored as a string value, matching the
            // getAsString read in handleConsentFromLocal.
            jsonElementMap.put("campaign_bean_string", new JsonPrimitive(gson.toJson(this.gvlBean)));
        }
        if (this.mActionType != null) {
            jsonElementMap.put("action_type", gson.toJsonTree(this.mActionType));
        }
        // Written unconditionally, so the map is never empty and every call writes the file.
        jsonElementMap.put("has_new_campaign", new JsonPrimitive(Boolean.valueOf(this.mHasNewCampaign)));
        String json = !jsonElementMap.isEmpty() ? gson.toJson(jsonElementMap) : "";
        Logger.d("CMPConsentDataProcessor", "saveConsentDataToLocal mPurposeConsentIdList=" + this.mPurposeConsentIdList + "mPurposeLIIdList=" + this.mPurposeLIIdList + "mCustomPurposeConsentIdList=" + this.mCustomPurposeConsentIdList + "mCustomPurposeLIIdList=" + this.mCustomPurposeLIIdList + "mSpecialFeatureConsentIdList=" + this.mSpecialFeatureConsentIdList + "mVendorConsentIdList=" + this.mVendorConsentIdList + "mVendorLIIdList=" + this.mVendorLIIdList + "mCampaignId=" + this.mCampaignId + "mTcString=" + this.mTcString + "mConsentCookieExpireTime=" + this.mConsentCookieExpireTime + "mActionType=" + this.mActionType + "mHasNewCampaign=" + this.mHasNewCampaign);
        if (!TextUtils.isEmpty(json)) {
            FileUtils.saveString2File(CONSENT_FILE_PATH, json);
        }
    }

    /**
     * Parses the JSON text into a map from key to JsonElement and applies it. The seven id arrays
     * are merged into the existing sets with addAll rather than replacing them, so ids already in
     * memory survive and duplicates collapse. Scalar fields are overwritten instead, and become
     * null or false when their key is missing.
     */
    public final void handleConsentFromLocal(String localConsentData) {
        List list;
        List list2;
        List list3;
        List list4;
        List list5;
        List list6;
        List list7;
        Long createTime;
        String asString;
        Long valueOf;
        // The type token from the helper class supplies the map's generic type; each value is
        // later cast to JsonElement.
        Object obj = new Gson().fromJson(localConsentData, new CMPConsentDataProcessor$handleConsentFromLocal$localConsentMap$1().getType());
        Map map = (Map) obj;
        JsonElement element = (JsonElement) map.get("purpose_consent_list");
        if (element != null) {
            JsonArray array = element.getAsJsonArray();
            // sizeOrDefault only sets the list's initial capacity; it does not limit how many
            // elements are read.
            list = new ArrayList(CollectionUtils2.sizeOrDefault(array, 10));
            Iterator<JsonElement> iterator = array.iterator();
            while (iterator.hasNext()) {
                // getAsInt throws on a non-numeric element, and by then earlier sets may already
                // be merged.
                list.add(Integer.valueOf(iterator.next().getAsInt()));
            }
        } else {
            list = null;
        }
        // A missing key (null) and an empty array both leave the set untouched.
        if (list != null && !list.isEmpty()) {
            this.mPurposeConsentIdList.addAll(list);
        }
        JsonElement element2 = (JsonElement) map.get("purpose_li_list");
        if (element2 != null) {
            JsonArray array2 = element2.getAsJsonArray();
            list2 = new ArrayList(CollectionUtils2.sizeOrDefault(array2, 10));
            Iterator<JsonElement> iterator2 = array2.iterator();
            while (iterator2.hasNext()) {
                list2.add(Integer.valueOf(iterator2.next().getAsInt()));
            }
        } else {
            list2 = null;
        }
        if (list2 != null && !list2.isEmpty()) {
            this.mPurposeLIIdList.addAll(list2);
        }
        JsonElement element3 = (JsonElement) map.get("custom_purpose_consent_list");
        if (element3 != null) {
            JsonArray array3 = element3.getAsJsonArray();
            list3 = new ArrayList(CollectionUtils2.sizeOrDefault(array3, 10));
            Iterator<JsonElement> it = array3.iterator();
            while (it.hasNext()) {
                list3.add(Integer.valueOf(it.next().getAsInt()));
            }
        } else {
            list3 = null;
        }
        if (list3 != null && !list3.isEmpty()) {
            this.mCustomPurposeConsentIdList.addAll(list3);
        }
        JsonElement element4 = (JsonElement) map.get("custom_purpose_li_list");
        if (element4 != null) {
            JsonArray array4 = element4.getAsJsonArray();
            list4 = new ArrayList(CollectionUtils2.sizeOrDefault(array4, 10));
            Iterator<JsonElement> it2 = array4.iterator();
            while (it2.hasNext()) {
                list4.add(Integer.valueOf(it2.next().getAsInt()));
            }
        } else {
            list4 = null;
        }
        if (list4 != null && !list4.isEmpty()) {
            this.mCustomPurposeLIIdList.addAll(list4);
        }
        JsonElement element5 = (JsonElement) map.get("special_feature_consent_list");
        if (element5 != null) {
            JsonArray array5 = element5.getAsJsonArray();
            list5 = new ArrayList(CollectionUtils2.sizeOrDefault(array5, 10));
            Iterator<JsonElement> it3 = array5.iterator();
            while (it3.hasNext()) {
                list5.add(Integer.valueOf(it3.next().getAsInt()));
            }
        } else {
            list5 = null;
        }
        if (list5 != null && !list5.isEmpty()) {
            this.mSpecialFeatureConsentIdList.addAll(list5);
        }
        JsonElement element6 = (JsonElement) map.get("vendor_consent_list");
        if (element6 != null) {
            JsonArray array6 = element6.getAsJsonArray();
            list6 = new ArrayList(CollectionUtils2.sizeOrDefault(array6, 10));
            Iterator<JsonElement> it4 = array6.iterator();
            while (it4.hasNext()) {
                list6.add(Integer.valueOf(it4.next().getAsInt()));
            }
        } else {
            list6 = null;
        }
        if (list6 != null && !list6.isEmpty()) {
            this.mVendorConsentIdList.addAll(list6);
        }
        JsonElement element7 = (JsonElement) map.get("vendor_li_list");
        if (element7 != null) {
            JsonArray array7 = element7.getAsJsonArray();
            list7 = new ArrayList(CollectionUtils2.sizeOrDefault(array7, 10));
            Iterator<JsonElement> it5 = array7.iterator();
            while (it5.hasNext()) {
                list7.add(Integer.valueOf(it5.next().getAsInt()));
            }
        } else {
            list7 = null;
        }
        if (list7 != null && !list7.isEmpty()) {
            this.mVendorLIIdList.addAll(list7);
        }
        JsonElement element8 = (JsonElement) map.get("cmp_tc_string");
        if (element8 != null) {
            asString = element8.getAsString();
        } else {
            asString = null;
        }
        JsonElement element9 = (JsonElement) map.get("tc_string_create_time");
        if (element9 != null) {
            createTime = Long.valueOf(element9.getAsLong());
        } else {
            createTime = null;
        }
        JsonElement element10 = (JsonElement) map.get("tc_string_expire_time");
        if (element10 != null) {
            valueOf = Long.valueOf(element10.getAsLong());
        } else {
            valueOf = null;
        }
        JsonElement element11 = (JsonElement) map.get("campaign_id");
        Integer num = null;
        if (element11 != null) {
            num = Integer.valueOf(element11.getAsInt());
        }
        JsonElement element12 = (JsonElement) map.get("campaign_bean_string");
        String campaignBeanString = null;
        if (element12 != null) {
            campaignBeanString = element12.getAsString();
        }
        GsonConverter gsonConverter = new GsonConverter();
        JsonElement element13 = (JsonElement) map.get("action_type");
        String actionTypeString = null;
        if (element13 != null) {
            actionTypeString = element13.getAsString();
        }
        ActionType actionType = (ActionType) gsonConverter.convert(actionTypeString, ActionType.class);
        boolean hasNewCampaign = false;
        JsonElement element14 = (JsonElement) map.get("has_new_campaign");
        if (element14 != null) {
            hasNewCampaign = element14.getAsBoolean();
        }
        // The scalar fields are assigned together here, after every key has been parsed, so a
        // parse failure above changes none of them.
        String str = asString;
        this.mTcString = str;
        this.mConsentCookieCreateTime = createTime;
        this.mConsentCookieExpireTime = valueOf;
        this.mCampaignId = num;
        Logger.d("CMPConsentDataProcessor", "handleConsentFromLocal mCampaignId=" + this.mCampaignId);
        // The bean was stored as a nested JSON string, so it is parsed a second time here.
        this.gvlBean = (GvlBean) new GsonConverter().convert(campaignBeanString, GvlBean.class);
        this.mActionType = actionType;
        this.mHasNewCampaign = hasNewCampaign;
    }
}
