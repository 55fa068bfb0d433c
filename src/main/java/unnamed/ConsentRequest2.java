/*
 * Builds the parameter map for a consent submission by extending the base device parameters. The
 * ConsentJson payload mixes this object's app version and consent string, the policy and vendor
 * list versions from vendorList, and vendor and provider id lists read from the ConsentManager
 * singleton at call time. The map also gets the campaign id, a creation time and the manager's
 * current TC string. All fields should be set before buildDeviceParams runs; actionCode must be
 * non-null because it is unboxed.
 */
package unnamed;

import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.model.requset.ConsentJson;

import java.util.HashMap;
import java.util.List;

public final class ConsentRequest2 extends MemoryAccessor {

    public GvlBean vendorList;
    public Integer actionCode;
    public String consentString;
    public Integer campaignId;
    public Integer appVersion;

    @Override
    public final HashMap buildDeviceParams() {
        HashMap params = super.buildDeviceParams();
        Integer appVersion = this.appVersion;
        GvlBean gvlBean = this.vendorList;
        // With no vendor list, both version values go into the payload as null.
        Integer tcfPolicyVersion = null;
        if (gvlBean != null) {
            tcfPolicyVersion = gvlBean.getTcfPolicyVersion();
        }
        String consentString = this.consentString;
        GvlBean gvlBean2 = this.vendorList;
        Integer vendorListVersion = null;
        if (gvlBean2 != null) {
            vendorListVersion = gvlBean2.getVendorListVersion();
        }
        ConsentSettings settings = ConsentConfig.current;
        // Each id list is converted through ListUtils.toList from whatever the singleton holds at
        // this moment.
        List allowedVendorIds = ListUtils.toList(ConsentManager.getInstance().allowedVendorIds);
        List lloIds = ListUtils.toList(ConsentManager.getInstance().lloIds);
        List rejectedVendorIds = ListUtils.toList(ConsentManager.getInstance().rejectedVendorIds);
        List excludedVendorIds = ListUtils.toList(ConsentManager.getInstance().excludedVendorIds);
        List softOptInVendorIds = ListUtils.toList(ConsentManager.getInstance().softOptInVendorIds);
        List softOptOutVendorIds = ListUtils.toList(ConsentManager.getInstance().softOptOutVendorIds);
        List adTechProviderIds = ListUtils.toList(ConsentManager.getInstance().adTechProviderIds);
        // Arguments are positional; apart from the local variables, every value here is a fixed
        // literal that does not depend on this object.
        ConsentJson consentJson = new ConsentJson(
                2,
                493,
                1,
                appVersion,
                tcfPolicyVersion,
                consentString,
                vendorListVersion,
                allowedVendorIds,
                lloIds,
                true,
                false,
                rejectedVendorIds,
                excludedVendorIds,
                false,
                "HK",
                adTechProviderIds,
                null,
                null,
                null,
                null,
                softOptInVendorIds,
                softOptOutVendorIds,
                null,
                5177344,
                null
        );
        // A value of -1 leaves actionCode out of the map; a null actionCode throws here.
        if (actionCode.intValue() != -1) {
            params.put("actionCode", actionCode);
        }
        // campaignId is stored even when null.
        params.put("campaignId", campaignId);
        // Milliseconds since the epoch at the time the map is built.
        params.put("createTime", System.currentTimeMillis());
        params.put("consentJson", consentJson);
        params.put("tcString", ConsentManager.getInstance().tcString);
        return params;
    }

    public ConsentRequest2(int type) {
        super(type);
    }
}
