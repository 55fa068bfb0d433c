/*
 * Keeps one shared record of consent choices: purpose, custom purpose, special feature and vendor
 * ids, held in separate consent and legitimate-interest sets, plus the TC string, its timing,
 * campaign id, GVL bean, action type and new-campaign flag. Callers get the shared instance
 * through Companion.getInstance and change the sets through the add and remove methods or the live
 * getters. filterByCampaign prunes the sets against a campaign's id lists. saveConsentDataToLocal
 * writes everything as one JSON object to a fixed file, and loadConsentFromLocal reads it back.
 * isConsentStringInvalid decides from the stored string and times whether the consent has lapsed.
 */
package com.ralsadex.ff.component.oversea.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.overseabase.base.util.FileUtils;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CMPConsentDataProcessor {
    /**
     * Static access object; Companion.getInstance unwraps the lazy singleton declared below.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Built by InstanceFactory on the first getValue call. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls still create only one processor.
     */
    private static final Lazy instance = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * Saved as has_new_campaign on every save, and set to false on load when that key is missing.
     */
    private boolean hasNewCampaign;

    /**
     * Computed once when the class is initialized, so GlobalContext must already hold the app
     * context by then. Both load and save use this path.
     */
    private static String consentFilePath =
            GlobalContext.getAppContext().getFilesDir().toString() + "CmpConsent/consent.0";

    /**
     * Null or empty counts as no consent string in isConsentStringInvalid. An empty value also
     * keeps the string and its create time out of the saved file.
     */
    private String tcString = "";

    /**
     * Each id set is a LinkedHashSet, so an id appears at most once and the saved JSON arrays keep
     * insertion order.
     */
    private final Set<Integer> purposeConsentIds =  new LinkedHashSet();

    private final Set<Integer> purposeLiIds =  new LinkedHashSet();

    private final Set<Integer> customPurposeConsentIds =  new LinkedHashSet();

    private final Set<Integer> customPurposeLiIds =  new LinkedHashSet();

    /**
     * Special features have only a consent set, with no legitimate-interest counterpart.
     */
    private final Set<Integer> specialFeatureConsentIds =  new LinkedHashSet();

    private final Set<Integer> vendorConsentIds =  new LinkedHashSet();

    private final Set<Integer> vendorLiIds =  new LinkedHashSet();

    /**
     * Epoch milliseconds when the TC string was created. Null or a value that is not positive
     * makes the string invalid.
     */
    private Long consentCreateTime;
    /**
     * A duration in milliseconds, not a timestamp: isConsentStringInvalid compares it with the
     * time elapsed since consentCreateTime.
     */
    private Long expireTime;

    /**
     * Starts at -1. Because it is not null, it is written as campaign_id on every save unless a
     * caller sets it to null.
     */
    private Integer campaignId = -1;

    /**
     * The campaign's vendor list data, saved as a nested JSON string under campaign_bean_string.
     */
    private GvlBean gvlBean;
    /**
     * Saved with toJsonTree and restored from its string form through GsonConverter.
     */
    private ActionType actionType;

    /**
     * Returns the Lazy holder itself; Companion.getInstance is what yields the processor.
     */
    public static final Lazy getInstance() {
        return instance;
    }

    /**
     * Zero times make isConsentStringInvalid report true until real values are set or loaded.
     */
    public CMPConsentDataProcessor() {
        consentCreateTime = 0L;
        expireTime = 0L;
    }


    /**
     * Getters return the live sets, so changes made by callers are what filterByCampaign and
     * saveConsentDataToLocal later see.
     */
    public final Set<Integer> getCustomPurposeConsentIds() {
        return customPurposeConsentIds;
    }

    public final GvlBean getGvlBean() {
        return gvlBean;
    }

    public final Set<Integer> getVendorConsentIds() {
        return vendorConsentIds;
    }

    public final Set<Integer> getVendorLiIds() {
        return vendorLiIds;
    }

    public final void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public final void setCampaignId(Integer num) {
        campaignId = num;
    }

    /**
     * Takes a duration in milliseconds. Null makes isConsentStringInvalid return true and keeps
     * tc_string_expire_time out of the saved file.
     */
    public final void setExpireTime(Long l) {
        expireTime = l;
    }

    /**
     * Drops each stored id that the given campaign does not list. Purposes and custom purposes,
     * both consent and LI, are checked against getPurposeIdList; special features against
     * getSpecialFeatureIdList; vendors against getAllVendorIdList. A null bean or null list leaves
     * the matching sets untouched. It uses the parameter, not the stored gvlBean field. Example:
     * purposeConsentIds {1, 2, 5} with purpose list [1, 2, 3] loses 5.
     */
    public final void filterByCampaign(GvlBean gvlBean) {
        // Ids are collected first and removed after each loop, because removing from a
        // LinkedHashSet during a for-each over it would throw ConcurrentModificationException.
        Set purposeConsentIdsRemoveSet = new LinkedHashSet();
        Set purposeLIIdsRemoveSet = new LinkedHashSet();
        Set customPurposeConsentIdsRemoveSet = new LinkedHashSet();
        Set customPurposeLIIdsRemoveSet = new LinkedHashSet();
        Set specialFeatureConsentIdsRemoveSet = new LinkedHashSet();
        Set vendorConsentIdsRemoveSet = new LinkedHashSet();
        Set vendorLIIdsRemoveSet = new LinkedHashSet();

        for (int id : purposeConsentIds) {
            if (gvlBean != null) {
                List<Integer> purposeIdList = gvlBean.getPurposeIdList();
                if (purposeIdList != null && !purposeIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local purpose drop purpose=" + id);
                    purposeConsentIdsRemoveSet.add(id);
                }
            }
        }
        purposeConsentIds.removeAll(purposeConsentIdsRemoveSet);

        for (int id : purposeLiIds) {
            if (gvlBean != null) {
                List<Integer> purposeIdList = gvlBean.getPurposeIdList();
                if (purposeIdList != null && !purposeIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local purposeLi drop purposeLi=" + id);
                    purposeLIIdsRemoveSet.add(id);
                }
            }
        }
        purposeLiIds.removeAll(purposeLIIdsRemoveSet);

        // Custom purposes are matched against the same standard purpose list as regular purposes.
        for (int id : customPurposeConsentIds) {
            if (gvlBean != null) {
                List<Integer> purposeIdList = gvlBean.getPurposeIdList();
                if (purposeIdList != null && !purposeIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local custom purpose drop purpose=" + id);
                    customPurposeConsentIdsRemoveSet.add(id);
                }
            }
        }
        customPurposeConsentIds.removeAll(customPurposeConsentIdsRemoveSet);


        for (int id : customPurposeLiIds) {
            if (gvlBean != null) {
                List<Integer> purposeIdList = gvlBean.getPurposeIdList();
                if (purposeIdList != null && !purposeIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local custom purposeLi drop purposeLi=" + id);
                    customPurposeLIIdsRemoveSet.add(id);
                }
            }
        }
        customPurposeLiIds.removeAll(customPurposeLIIdsRemoveSet);

        for (int id : specialFeatureConsentIds) {
            if (gvlBean != null) {
                List<Integer> specialFeatureIdList = gvlBean.getSpecialFeatureIdList();
                if (specialFeatureIdList != null && !specialFeatureIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local specialFeature drop specialFeature=" + id);
                    specialFeatureConsentIdsRemoveSet.add(id);
                }
            }
        }
        specialFeatureConsentIds.removeAll(specialFeatureConsentIdsRemoveSet);

        // Vendor consent and vendor LI sets are both matched against the full vendor id list.
        for (int id : vendorConsentIds) {
            if (gvlBean != null) {
                List<Integer> allVendorIdList = gvlBean.getAllVendorIdList();
                if (allVendorIdList != null && !allVendorIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local vendor drop vendor=" + id);
                    vendorConsentIdsRemoveSet.add(id);
                }
            }
        }
        vendorConsentIds.removeAll(vendorConsentIdsRemoveSet);

        for (int id : vendorLiIds) {
            if (gvlBean != null) {
                List<Integer> allVendorIdList = gvlBean.getAllVendorIdList();
                if (allVendorIdList != null && !allVendorIdList.contains(id)) {
                    Logger.d("CMPConsentDataProcessor", "campaign not contain this local vendorLi drop vendorLi=" + id);
                    vendorLIIdsRemoveSet.add(id);
                }
            }
        }
        vendorLiIds.removeAll(vendorLIIdsRemoveSet);
    }

    public final void setHasNewCampaign(boolean z) {
        hasNewCampaign = z;
    }

    /**
     * Empties only the seven id sets; the TC string, times, campaign, bean, action type and flag
     * keep their values. loadConsentFromLocal adds to these sets rather than replacing them.
     */
    public final void clearConsentList() {
        Logger.d("CMPConsentDataProcessor", "clearConsentList");
        purposeConsentIds.clear();
        purposeLiIds.clear();
        customPurposeConsentIds.clear();
        customPurposeLiIds.clear();
        specialFeatureConsentIds.clear();
        vendorConsentIds.clear();
        vendorLiIds.clear();
    }

    public final ActionType getActionType() {
        return actionType;
    }

    public final Integer getCampaignId() {
        return campaignId;
    }

    public final Set<Integer> getCustomPurposeLiIds() {
        return customPurposeLiIds;
    }

    public final boolean isHasNewCampaign() {
        return hasNewCampaign;
    }

    public final Set<Integer> getPurposeConsentIds() {
        return purposeConsentIds;
    }

    public final Set<Integer> getPurposeLiIds() {
        return purposeLiIds;
    }

    public final Set<Integer> getSpecialFeatureConsentIds() {
        return specialFeatureConsentIds;
    }

    public final String getTcString() {
        return tcString;
    }

    public final void setGvlBean(GvlBean gvlBean) {
        this.gvlBean = gvlBean;
    }

    /**
     * Adding an id that is already present changes nothing; the log line records whether it was
     * there.
     */
    public final void addCustomPurposeConsentId(int id) {
        Logger.d("CMPConsentDataProcessor", "addCustomPurposeConsentId consentPurposeId=" + id + " conmtain=" + customPurposeConsentIds.contains(id));
        if (!customPurposeConsentIds.contains(id)) {
            customPurposeConsentIds.add(id);
        }
    }

    public final void removeCustomPurposeConsentId(int id){
        Logger.d("CMPConsentDataProcessor", "removeCustomPurposeConsentId consentPurposeId=" + id + " conmtain=" + customPurposeConsentIds.contains(id));
        if (customPurposeConsentIds.contains(id)) {
            // Set has no remove(int), so id is boxed and removed by value rather than by position.
            customPurposeConsentIds.remove(id);
        }
    }

    public final void addCustomPurposeLiId(int id) {
        Logger.d("CMPConsentDataProcessor", "addCustomPurposeLIId liPurposeId=" + id + " conmtain=" + customPurposeLiIds.contains(id));
        if (!customPurposeLiIds.contains(id)) {
            customPurposeLiIds.add(id);
        }
    }

    public final void removeCustomPurposeLiId(int id) {
        Logger.d("CMPConsentDataProcessor", "removeCustomPurposeLIId liPurposeId=" + id + " conmtain=" + customPurposeLiIds.contains(id));
        if (customPurposeLiIds.contains(id)) {
            customPurposeLiIds.remove(id);
        }
    }

    public final void addPurposeConsentId(int id) {
        Logger.d("CMPConsentDataProcessor", "addPurposeConsentId consentPurposeId=" + id + " conmtain=" + purposeConsentIds.contains(id));
        if (!purposeConsentIds.contains(id)) {
            purposeConsentIds.add(id);
        }
    }

    public final void removePurposeConsentId(int id) {
        Logger.d("CMPConsentDataProcessor", "removePurposeConsentId consentPurposeId=" + id + " conmtain=" + purposeConsentIds.contains(id));
        if (purposeConsentIds.contains(id)) {
            purposeConsentIds.remove(id);
        }
    }

    public final void addPurposeLiId(int id) {
        Logger.d("CMPConsentDataProcessor", "addPurposeLIId liPurposeId=" + id + " conmtain=" + purposeLiIds.contains(id));
        if (!purposeLiIds.contains(id)) {
            purposeLiIds.add(id);
        }
    }

    public final void removePurposeLiId(int id) {
        Logger.d("CMPConsentDataProcessor", "removePurposeLIId liPurposeId=" + id + " conmtain=" + purposeLiIds.contains(id));
        if (purposeLiIds.contains(id)) {
            purposeLiIds.remove(id);
        }
    }

    public final void addSpecialFeatureConsentId(int id) {
        Logger.d("CMPConsentDataProcessor", "addSpecialFeatureConsentId consentSpecialFeatureId=" + id + " conmtain=" + specialFeatureConsentIds.contains(id));
        if (!specialFeatureConsentIds.contains(id)) {
            specialFeatureConsentIds.add(id);
        }
    }

    public final void removeSpecialFeatureConsentId(int id) {
        Logger.d("CMPConsentDataProcessor", "removeSpecialFeatureConsentId consentSpecialFeatureId=" + id + " conmtain=" + specialFeatureConsentIds.contains(id));
        if (specialFeatureConsentIds.contains(id)) {
            specialFeatureConsentIds.remove(id);
        }
    }

    /**
     * Vendor changes are not logged, unlike the purpose and special feature changes.
     */
    public final void addVendorConsentId(int id) {
        if (!vendorConsentIds.contains(id)) {
            vendorConsentIds.add(id);
        }
    }

    public final void removeVendorConsentId(int id) {
        if (vendorConsentIds.contains(id)) {
            vendorConsentIds.remove(id);
        }
    }

    public final void addVendorLiId(int id) {
        if (!vendorLiIds.contains(id)) {
            vendorLiIds.add(id);
        }
    }

    public final void removeVendorLiId(int id) {
        if (vendorLiIds.contains(id)) {
            vendorLiIds.remove(id);
        }
    }

    public final void setConsentCreateTime(Long l) {
        consentCreateTime = l;
    }

    /**
     * Does not touch consentCreateTime, so validity is still judged against whatever create time
     * is stored, including the initial zero.
     */
    public final void setTcString(String str) {
        tcString = str;
    }


    /**
     * Invalid when the string is null or empty, when either time is null or not positive, or when
     * more than expireTime ms have passed since creation. Example: created at 1_000_000,
     * expireTime 86_400_000, now 90_000_000 gives 89_000_000 elapsed, which exceeds the limit, so
     * the result is true. Elapsed time exactly equal to expireTime still counts as valid.
     */
    public final Boolean isConsentStringInvalid() {
        boolean isInvalid;
        if (TextUtils.isEmpty(tcString) || consentCreateTime == null || expireTime == null ||
                consentCreateTime <= 0 || expireTime <= 0) {
            isInvalid = true;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.d("CMPConsentDataProcessor", "isConsentStringInvalid currentTime=" + currentTimeMillis);
            isInvalid = (currentTimeMillis - consentCreateTime) > expireTime;
        }
        Logger.d("CMPConsentDataProcessor", "isConsentStringInvalid=" + isInvalid);
        return isInvalid;
    }


    /**
     * Does nothing when the file is absent. Any read or parse failure is printed and swallowed.
     * This can leave the sets partly merged while the scalar fields keep their previous values,
     * because handleConsentFromLocal fills the sets before assigning anything else.
     */
    public final void loadConsentFromLocal() {
        try {
            if (consentFilePath != null) {
                File file = new File(consentFilePath);
                if (file.exists()) {
                    String localFile = FileUtils.readLocalFile(file);
                    handleConsentFromLocal(localFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the saved JSON into a key-to-JsonElement map and applies it. A missing list key
     * leaves its set alone, and loaded ids are added to what the set already holds. A missing
     * cmp_tc_string, time or campaign_id key sets that field to null.
     */
    private final void handleConsentFromLocal(String str) {
        Type type = new LocalConsentMapType().getType();
        // Gson returns null for empty input; map.get below then throws, and the catch in
        // loadConsentFromLocal absorbs it.
        Map map = (Map) new Gson().fromJson(str, type);
        Iterable asJsonArray;
        Iterable asJsonArray2;
        Iterable asJsonArray3;
        List arrayList;
        List arrayList2;
        List arrayList3;
        List arrayList5;
        List arrayList7;
        List arrayList9;
        List list3;
        JsonElement jsonElement = (JsonElement) map.get("purpose_consent_list");
        // getAsJsonArray throws IllegalStateException when the value is not an array, and getAsInt
        // fails on a non-numeric entry; either one aborts the whole load.
        if (jsonElement != null && (asJsonArray = jsonElement.getAsJsonArray()) != null) {
            Iterable iterable = asJsonArray;
            // JsonArray is not a Collection, so the list is presized with the default capacity of
            // 10.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null && !arrayList.isEmpty()) {
            purposeConsentIds.addAll(arrayList);
        }
        JsonElement jsonElement2 = (JsonElement) map.get("purpose_li_list");
        if (jsonElement2 != null && (asJsonArray3 = jsonElement2.getAsJsonArray()) != null) {
            Iterable iterable2 = asJsonArray3;
            arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it = iterable2.iterator();
            while (it.hasNext()) {
                arrayList2.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList2 = null;
        }
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            purposeLiIds.addAll(arrayList2);
        }
        JsonElement jsonElement3 = (JsonElement) map.get("custom_purpose_consent_list");
        if (jsonElement3 != null && (asJsonArray2 = jsonElement3.getAsJsonArray()) != null) {
            Iterable iterable3 = asJsonArray2;
            arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            Iterator it = iterable3.iterator();
            while (it.hasNext()) {
                arrayList3.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList3 = null;
        }
        if (arrayList3 != null && !arrayList3.isEmpty()) {
            customPurposeConsentIds.addAll(arrayList3);
        }
        JsonElement jsonElement4 = (JsonElement) map.get("custom_purpose_li_list");
        if (jsonElement4 != null && (asJsonArray2 = jsonElement4.getAsJsonArray()) != null) {
            Iterable iterable4 = asJsonArray2;
            arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            Iterator it = iterable4.iterator();
            while (it.hasNext()) {
                arrayList5.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList5 = null;
        }
        if (arrayList5 != null && !arrayList5.isEmpty()) {
            customPurposeLiIds.addAll(arrayList5);
        }
        JsonElement jsonElement5 = (JsonElement) map.get("special_feature_consent_list");
        if (jsonElement5 != null && (asJsonArray2 = jsonElement5.getAsJsonArray()) != null) {
            Iterable iterable5 = asJsonArray2;
            arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
            Iterator it = iterable5.iterator();
            while (it.hasNext()) {
                arrayList7.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList7 = null;
        }
        if (arrayList7 != null && !arrayList7.isEmpty()) {
            specialFeatureConsentIds.addAll(arrayList7);
        }
        JsonElement jsonElement6 = (JsonElement) map.get("vendor_consent_list");
        if (jsonElement6 != null && (asJsonArray2 = jsonElement6.getAsJsonArray()) != null) {
            Iterable iterable6 = asJsonArray2;
            arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
            Iterator it = iterable6.iterator();
            while (it.hasNext()) {
                arrayList9.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            arrayList9 = null;
        }
        if (arrayList9 != null && !arrayList9.isEmpty()) {
            vendorConsentIds.addAll(arrayList9);
        }
        JsonElement jsonElement7 = (JsonElement) map.get("vendor_li_list");
        if (jsonElement7 != null && (asJsonArray2 = jsonElement7.getAsJsonArray()) != null) {
            Iterable iterable7 = asJsonArray2;
            list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable7, 10));
            Iterator it = iterable7.iterator();
            while (it.hasNext()) {
                list3.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
            }
        } else {
            list3 = null;
        }
        if (list3 != null && !list3.isEmpty()) {
            vendorLiIds.addAll(list3);
        }
        // Scalar values are read into locals first and assigned only after all of them have
        // parsed, so a bad scalar leaves every scalar field unchanged.
        JsonElement jsonElement8 = (JsonElement) map.get("cmp_tc_string");
        String str2 = null;
        String tcStringValue = jsonElement8 != null ? jsonElement8.getAsString() : null;
        JsonElement jsonElement9 = (JsonElement) map.get("tc_string_create_time");
        Long valueOf = jsonElement9 != null ? Long.valueOf(jsonElement9.getAsLong()) : null;
        JsonElement jsonElement10 = (JsonElement) map.get("tc_string_expire_time");
        Long valueOf2 = jsonElement10 != null ? Long.valueOf(jsonElement10.getAsLong()) : null;
        JsonElement jsonElement11 = (JsonElement) map.get("campaign_id");
        Integer valueOf3 = jsonElement11 != null ? Integer.valueOf(jsonElement11.getAsInt()) : null;
        // The GVL bean is stored as a JSON string inside the object, so it is read as a string and
        // converted separately below.
        JsonElement jsonElement12 = (JsonElement) map.get("campaign_bean_string");
        if (jsonElement12 != null) {
            str2 = jsonElement12.getAsString();
        }
        JsonElement jsonElement13 = (JsonElement) map.get("action_type");
        // action_type is read as a string, matching how save writes it, and GsonConverter turns it
        // back into an ActionType.
        ActionType actionType2 = (ActionType) new GsonConverter().convert(jsonElement13 != null ? jsonElement13.getAsString() : null, ActionType.class);
        JsonElement jsonElement14 = (JsonElement) map.get("has_new_campaign");
        boolean asBoolean = jsonElement14 != null ? jsonElement14.getAsBoolean() : false;
        // tcString may become null here; isConsentStringInvalid and the save method both handle
        // null through TextUtils.isEmpty.
        tcString = tcStringValue;
        consentCreateTime = valueOf;
        expireTime = valueOf2;
        this.campaignId = valueOf3;
        Logger.d("CMPConsentDataProcessor", "handleConsentFromLocal mCampaignId=" + this.campaignId);
        gvlBean = (GvlBean) new GsonConverter().convert(str2, GvlBean.class);
        actionType = actionType2;
        hasNewCampaign = asBoolean;
    }


    /**
     * Builds one JSON object from the current state and writes it to consentFilePath. Empty sets
     * are left out, so a later load leaves those sets unchanged rather than emptying them.
     */
    public final void saveConsentDataToLocal() {
        Logger.d("CMPConsentDataProcessor", "saveConsentDataToLocal");
        Map hashMap = new HashMap();
        Gson gson = new Gson();
        if (!purposeConsentIds.isEmpty()) {
            hashMap.put("purpose_consent_list", gson.toJsonTree(purposeConsentIds));
        }
        if (!purposeLiIds.isEmpty()) {
            hashMap.put("purpose_li_list", gson.toJsonTree(purposeLiIds));
        }
        if (!customPurposeConsentIds.isEmpty()) {
            hashMap.put("custom_purpose_consent_list", gson.toJsonTree(customPurposeConsentIds));
        }
        if (!customPurposeLiIds.isEmpty()) {
            hashMap.put("custom_purpose_li_list", gson.toJsonTree(customPurposeLiIds));
        }
        if (!specialFeatureConsentIds.isEmpty()) {
            hashMap.put("special_feature_consent_list", gson.toJsonTree(specialFeatureConsentIds));
        }
        if (!vendorConsentIds.isEmpty()) {
            hashMap.put("vendor_consent_list", gson.toJsonTree(vendorConsentIds));
        }
        if (!vendorLiIds.isEmpty()) {
            hashMap.put("vendor_li_list", gson.toJsonTree(vendorLiIds));
        }

        // The create time is written only alongside a non-empty TC string. A missing create time
        // loads as null, which keeps the string invalid.
        if (!TextUtils.isEmpty(tcString)) {
            hashMap.put("cmp_tc_string", new JsonPrimitive(tcString));
            hashMap.put("tc_string_create_time", new JsonPrimitive(consentCreateTime));
        }
        if (expireTime != null) {
            hashMap.put("tc_string_expire_time", new JsonPrimitive(expireTime));
        }

        Logger.d("CMPConsentDataProcessor", "mCampaignId=" + this.campaignId);
        if (campaignId != null) {
            hashMap.put("campaign_id", new JsonPrimitive(campaignId));
        }

        // Serialized to a string and wrapped as a primitive, which is why the loader reads
        // campaign_bean_string with getAsString.
        if (gvlBean != null) {
            hashMap.put("campaign_bean_string", new JsonPrimitive(gson.toJson(gvlBean)));
        }

        if (actionType != null) {
            hashMap.put("action_type", gson.toJsonTree(actionType));
        }
        // Written unconditionally, so every saved object holds at least this key.
        hashMap.put("has_new_campaign", new JsonPrimitive(hasNewCampaign));

        String str = "";
        if (!hashMap.isEmpty()) {
            str = gson.toJson(hashMap);
        }

        Logger.d("CMPConsentDataProcessor", "saveConsentDataToLocal mPurposeConsentIdList=" + purposeConsentIds
                + "mPurposeLIIdList=" + purposeLiIds
                + "mCustomPurposeConsentIdList="+ customPurposeConsentIds
                + "mCustomPurposeLIIdList="+ customPurposeLiIds
                + "mSpecialFeatureConsentIdList="+ specialFeatureConsentIds
                + "mVendorConsentIdList="+ vendorConsentIds
                + "mVendorLIIdList="+ vendorLiIds
                + "mCampaignId="+ campaignId
                + "mTcString="+ tcString
                + "mConsentCookieExpireTime="+ expireTime
                + "mActionType="+ actionType
                + "mHasNewCampaign="+ hasNewCampaign);
        if (!TextUtils.isEmpty(str)) {
            FileUtils.saveString2File(consentFilePath, str);
        }
    }

    /**
     * Static access point for the singleton; the marker constructor is the one the outer class's
     * static field calls.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Forces the lazy value, creating the processor on the first call and returning that same
         * processor afterwards.
         */
        public final CMPConsentDataProcessor getInstance() {
            return (CMPConsentDataProcessor) instance.getValue();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
