/*
 * Turns a batch of stored JSON records into one upload payload and passes it to callback.
 * sendBatch parses each string with Gson into an SdkPostJsonBean; buildPostJson groups the beans
 * by app identity, emits one appInfos entry per group with one dataInfos entry per record, and
 * adds a sysInfo object built from baseInfo. callback and baseInfo must be set before sendBatch: a
 * null in either throws inside the try block, so like a parse error it is logged and posting is
 * set false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsadex.ff.component.adsdkbi.bean.SdkPostJsonBean;
import com.ralsadex.ff.component.adsdkbi.bean.SystemBaseInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkDataPoster extends AbstractBiReporter {

  public PostCallback callback;

  public SystemBaseInfo baseInfo;

  public SdkDataPoster(Context context) {
    super(context);
  }

  @Override
  public final void sendBatch(ArrayList<String> normal) {
    // An empty batch is logged and skipped without touching posting.
    if (normal.isEmpty()) {
      Logger4.log("null data, skip this post");
      return;
    }
    ArrayList<SdkPostJsonBean> beans = new ArrayList<>();
    try {
      for (String bean : normal) {
        // One record that fails to parse aborts the whole batch; nothing is sent.
        beans.add(new Gson().fromJson(bean, SdkPostJsonBean.class));
      }
      String json = buildPostJson(beans);
      callback.send(json);
    } catch (Exception e) {
      Logger4.log("post data error : " + e.getMessage());
      posting = false;
    }
  }

  /**
   * build json from list
   *
   * @param normal list
   * @return the json to post
   */
  public final String buildPostJson(ArrayList<SdkPostJsonBean> normal) {
    ArrayList<ArrayList<SdkPostJsonBean>> sortArrayList;
    // The input list is consumed, not copied: beans are removed from it as they are grouped, so it
    // is empty on normal return.
    ArrayList<SdkPostJsonBean> removeDuplicateCommon = normal;

    SystemBaseInfo systemBaseInfo = baseInfo;
    JSONObject totalJsonObject = new JSONObject();
    JSONObject sysInfoJsonObj = new JSONObject();
    JSONArray appInfosJsonArr = new JSONArray();

    //sort into classification, same projectId,packageNm,userId,channel,appNm,appVersionName,appVersionCode
    sortArrayList = new ArrayList<ArrayList<SdkPostJsonBean>>();
    // Each pass takes the first remaining bean as key and gathers every later bean matching it on
    // projectId, packageNm, userId, channel, appNm, appVersionName and appVersionCode, giving O(n
    // squared) comparisons.
    while (removeDuplicateCommon.size() > 0) {
      SdkPostJsonBean bean = removeDuplicateCommon.get(0);
      ArrayList<SdkPostJsonBean> arrayList = new ArrayList<>();
      arrayList.add(bean);
      removeDuplicateCommon.remove(0);
      HashSet<SdkPostJsonBean> set = new HashSet<>();
      for (SdkPostJsonBean bean1 : removeDuplicateCommon) {
        // A field matches when both values are equal or both are empty, with null and "" counting
        // alike: a key with projectId null and a bean with projectId "" share a group, while "a"
        // and an empty value do not.
        if (!TextUtils.isEmpty(bean1.getProjectId()) ?
            bean1.getProjectId().equals(bean.getProjectId()) :
            (TextUtils.isEmpty(bean.getProjectId()) || bean.getProjectId()
                .equals(bean1.getProjectId()))) {
          if (!TextUtils.isEmpty(bean1.getPackageNm()) ? bean1.getPackageNm().
              equals(bean.getPackageNm()) : (TextUtils.isEmpty(bean.getPackageNm()) ||
              bean.getPackageNm().equals(bean1.getPackageNm()))) {
            if (!TextUtils.isEmpty(bean1.getUserId()) ? bean1.getUserId().
                equals(bean.getUserId()) : (TextUtils.isEmpty(bean.getUserId()) ||
                bean.getUserId().equals(bean1.getUserId()))) {
              if (!TextUtils.isEmpty(bean1.getChannel()) ? bean1.getChannel().
                  equals(bean.getChannel()) : (TextUtils.isEmpty(bean.getChannel()) ||
                  bean.getChannel().equals(bean1.getChannel()))) {
                if (!TextUtils.isEmpty(bean1.getAppNm()) ? bean1.getAppNm().
                    equals(bean.getAppNm()) : (TextUtils.isEmpty(bean.getAppNm()) ||
                    bean.getAppNm().equals(bean1.getAppNm()))) {
                  if (!TextUtils.isEmpty(bean1.getAppVersionName()) ?
                      bean1.getAppVersionName().equals(bean.getAppVersionName()) :
                      (TextUtils.isEmpty(bean.getAppVersionName()) ||
                          bean.getAppVersionName().equals(bean1.getAppVersionName()))) {
                    if (!TextUtils.isEmpty(bean1.getAppVersionCode()) ?
                        bean1.getAppVersionCode().equals(bean.getAppVersionCode()) :
                        (TextUtils.isEmpty(bean.getAppVersionCode()) ||
                            bean.getAppVersionCode().equals(bean1.getAppVersionCode()))) {

                      arrayList.add(bean1);
                      set.add(bean1);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Removes the matched beans so they are not grouped again; the HashSet relies on
      // SdkPostJsonBean's own equals and hashCode.
      removeDuplicateCommon.removeAll(set); //calculate the difference
      sortArrayList.add(arrayList);
    }

    //sort  end

    //pack appInfos
    for (List<SdkPostJsonBean> list : sortArrayList) {
      if (list.size() != 0) {
        // appBasic comes from the group's first bean, which stands for the group since every other
        // member matched it.
        SdkPostJsonBean beans0 = list.get(0);
        JSONObject appInfosJsonObj = new JSONObject();
        JSONObject appBasicJsonObj = new JSONObject();
        JSONArray dataInfosJsonArr = new JSONArray();
        for (SdkPostJsonBean bean : list) {
          JSONObject datasJsonObject = new JSONObject();
          try {
            datasJsonObject.put("type", bean.getType());
            List<SdkPostJsonBean.ExtraMapBean> extraMapBean = bean.getExtra_map();
            // A record without an extra_map is left out of dataInfos entirely rather than written
            // with only its type.
            if (extraMapBean == null) {
              continue;
            }
            for (SdkPostJsonBean.ExtraMapBean extraBean : extraMapBean) {
              // JSONObject.put replaces an existing key, so a later extra with the same key, or
              // one named type, overwrites the earlier value.
              datasJsonObject.put(extraBean.getKey(), extraBean.getValue());
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          dataInfosJsonArr.put(datasJsonObject);
        }

        try {
          appBasicJsonObj.put("userId", beans0.getUserId());
          appBasicJsonObj.put("projectId", beans0.getProjectId());
          appBasicJsonObj.put("packageNm", beans0.getPackageNm());
          appBasicJsonObj.put("appNm", beans0.getAppNm());
          appBasicJsonObj.put("appVersion", beans0.getAppVersionName());
          appBasicJsonObj.put("appVersionCode", beans0.getAppVersionCode());
          appInfosJsonObj.put("appBasic", appBasicJsonObj);
          appInfosJsonObj.put("dataInfos", dataInfosJsonArr);
          appInfosJsonArr.put(appInfosJsonObj);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    //pack appInfos end

    //pack sysInfo
    try {
      sysInfoJsonObj.put("deviceType", systemBaseInfo.getDeviceType());
      sysInfoJsonObj.put("sysVersion", systemBaseInfo.getSysVersion());
      // sendTime is the moment the payload is built, in epoch milliseconds as a string.
      sysInfoJsonObj.put("sendTime", String.valueOf(System.currentTimeMillis()));
      sysInfoJsonObj.put("tclOsVersion", systemBaseInfo.getTclOsVersion());
      sysInfoJsonObj.put("region", systemBaseInfo.getRegion());
      sysInfoJsonObj.put("biVersion", "2.9.06");
      sysInfoJsonObj.put("clientCode", systemBaseInfo.getClientCode());
      sysInfoJsonObj.put("autoDid", systemBaseInfo.getAotoId());
      sysInfoJsonObj.put("platForm", systemBaseInfo.getPlatForm());
      sysInfoJsonObj.put("cu", systemBaseInfo.getCu());
      sysInfoJsonObj.put("mcc", systemBaseInfo.getMcc());
      sysInfoJsonObj.put("ecid", systemBaseInfo.getEcid());
      // confirm_gdpr takes the inherited sending field.
      sysInfoJsonObj.put("confirm_gdpr", sending);
      sysInfoJsonObj.put("brand", systemBaseInfo.getBrand());
      sysInfoJsonObj.put("romVersion", systemBaseInfo.getRomVersion());
      sysInfoJsonObj.put("romDevice",systemBaseInfo.isRomDevice());
      sysInfoJsonObj.put("model", systemBaseInfo.getModel()); //model
      sysInfoJsonObj.put("deviceName", systemBaseInfo.getDeviceName()); //deviceName
      // A JSONException on any earlier field skips both of these puts, so the returned JSON then
      // lacks sysInfo and appInfos.
      totalJsonObject.put("sysInfo", sysInfoJsonObj);
      totalJsonObject.put("appInfos", appInfosJsonArr);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    //pack sysInfo end

    return totalJsonObject.toString();
  }
}
