/*
 * Holds a parsed global vendor list that Gson deserializes from JSON whose keys match the
 * @SerializedName values. Purposes, special purposes, features, special features, data categories
 * and vendors are each kept as a map from numeric id to object. Read-only properties expose those
 * maps as value or key lists, and two getters split the vendors by their isTCLVendor flag.
 * makeUpData cross-links the objects in place: each vendor receives the purpose, feature and data
 * category objects its id lists point to. Each purpose, special purpose, feature and special
 * feature receives its vendors, split into IAB and TCL lists. The linked fields are filled only
 * after makeUpData has been called on the parsed object.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves an absent JSON key as null. The five maps other than
 * vendors are private, so callers reach them through the list properties below or through the
 * objects that makeUpData links to vendors.
 */
data class GvlBean(
    @SerializedName("gvlSpecificationVersion")
    val gvlSpecificationVersion: Int?,
    @SerializedName("vendorListVersion")
    val vendorListVersion: Int?,
    @SerializedName("tcfPolicyVersion")
    val tcfPolicyVersion: Int?,
    @SerializedName("lastUpdated")
    val lastUpdated: String?,
    @SerializedName("purposes")
    private val purposes: Map<Int, Purpose>?,
    @SerializedName("specialPurposes")
    private val specialPurposes: Map<Int, SpecialPurpose>?,
    @SerializedName("features")
    private val features: Map<Int, Feature>?,
    @SerializedName("specialFeatures")
    private val specialFeatures: Map<Int, SpecialFeature>?,
    @SerializedName("dataCategories")
    private val dataCategories: Map<Int, DataCategory>?,
    @SerializedName("vendors")
    val vendors: Map<Int, Vendor>?
){
    /**
     * Each list property copies its map's values or keys in the map's iteration order. It is null,
     * not empty, when that map was missing from the JSON, and a new list is built on every read.
     */
    val allVendorList: List<Vendor>?
        get() = vendors?.values?.toList()

    val allVendorIdList: List<Int>?
        get() = vendors?.keys?.toList()

    val purposeList: List<Purpose>?
        get() = purposes?.values?.toList()

    val purposeIdList: List<Int>?
        get() = purposes?.keys?.toList()

    val specialPurposeList: List<SpecialPurpose>?
        get() = specialPurposes?.values?.toList()

    val specialPurposeIdList: List<Int>?
        get() = specialPurposes?.keys?.toList()

    val featureList: List<Feature>?
        get() = features?.values?.toList()

    val featureIdList: List<Int>?
        get() = features?.keys?.toList()

    val specialFeatureList: List<SpecialFeature>?
        get() = specialFeatures?.values?.toList()

    val specialFeatureIdList: List<Int>?
        get() = specialFeatures?.keys?.toList()

    /**
     * Keeps only vendors whose isTCLVendor is exactly false, so a vendor whose flag is null is
     * left out of both this list and getTclVendorList. The result is an empty list, never null,
     * when vendors is missing.
     */
    fun getIabVendorList():List<Vendor>{
        val vendorList = vendors?.values?.toList()
        val filteredList = mutableListOf<Vendor>()
        vendorList?.let {
            if (vendorList.isNotEmpty()){
                for (vendor in vendorList){
                    if (vendor.isTCLVendor ==false){
                        filteredList.add(vendor)
                    }
                }
            }
        }
        return filteredList
    }


    /**
     * Counterpart of getIabVendorList that keeps vendors whose isTCLVendor is exactly true.
     */
    fun getTclVendorList():List<Vendor>{
        val vendorList = vendors?.values?.toList()
        val filteredList = mutableListOf<Vendor>()
        vendorList?.let {
            if (vendorList.isNotEmpty()){
                for (vendor in vendorList){
                    if (vendor.isTCLVendor == true){
                        filteredList.add(vendor)
                    }
                }
            }
        }
        return filteredList
    }

    /**
     * Treats a null vendor or a null flag as not TCL. In the makeUp steps below, a vendor without
     * the flag is therefore filed under iabVendorList, whereas getIabVendorList drops it.
     */
    private fun isTclVendor(vendor:Vendor?):Boolean{
        return vendor?.isTCLVendor == true
    }

    /**
     * 这个顺序得注意
     * 1.makeUpVendor
     * 2.makeUpPurpose
     * 3.makeUpFeature
     * 4.makeUpSpecialFeature
     * 5.makeUpSpecialPurpose
     */
    fun makeUpData(){
        // Each step mutates objects held in the maps and assigns them new lists rather than
        // appending. Calling makeUpData again therefore rebuilds the links instead of duplicating
        // entries.
        makeUpVendor()
        makeUpPurpose()
        makeUpFeature()
        makeUpSpecialFeature()
        makeUpSpecialPurpose()
    }

    /**
     * 构建Vendor对象
     * 目的是为了关联每个Vendor对应的详细描述对象
     */
    private fun makeUpVendor(){
        // Each id list on a vendor is resolved against the matching private map, and ids absent
        // from that map are skipped. For example, purposes [1, 3, 99] with purpose keys 1 to 10
        // give a purposeList holding the objects for 1 and 3, in that order. A null or empty id
        // list leaves the vendor's field untouched instead of setting an empty list.
        vendors?.values?.toList()?.let {list->
            if (list.isNotEmpty()){
                for ( vendor in list){
                    //目的
                    vendor.purposes?.let {
                        if (it.isNotEmpty()){
                            val purposeMutableList = mutableListOf<Purpose>()
                            for ( number in it){
                                purposes?.get(number)?.let {purpose->
                                    purposeMutableList.add(purpose)
                                }
                            }
                            vendor.purposeList=purposeMutableList
                        }
                    }
                    //legitimateInterests
                    vendor.legIntPurposes?.let {
                        if (it.isNotEmpty()){
                            val purposeMutableList = mutableListOf<Purpose>()
                            // legIntPurposes resolve against the same purposes map as
                            // vendor.purposes, so one Purpose object can appear in both
                            // purposeList and legIntPurposeList.
                            for ( number in it){
                                purposes?.get(number)?.let {purpose->
                                    purposeMutableList.add(purpose)
                                }
                            }
                            vendor.legIntPurposeList=purposeMutableList
                        }
                    }

                    //specialPurpose
                    vendor.specialPurposes?.let {
                        if (it.isNotEmpty()){
                            val specialPurposeMutableList = mutableListOf<SpecialPurpose>()
                            for ( number in it){
                                specialPurposes?.get(number)?.let {purpose->
                                    specialPurposeMutableList.add(purpose)
                                }
                            }
                            vendor.specialPurposeList=specialPurposeMutableList
                        }
                    }
                    //feature
                    vendor.features?.let {
                        if (it.isNotEmpty()){
                            val featureMutableList = mutableListOf<Feature>()
                            for ( number in it){
                                features?.get(number)?.let {feature->
                                    featureMutableList.add(feature)
                                }
                            }
                            vendor.featureList=featureMutableList
                        }
                    }
                    //specialFeature
                    vendor.specialFeatures?.let {
                        if (it.isNotEmpty()){
                            val specialFeatureMutableList = mutableListOf<SpecialFeature>()
                            for ( number in it){
                                specialFeatures?.get(number)?.let {spFeature->
                                    specialFeatureMutableList.add(spFeature)
                                }
                            }
                            vendor.specialFeatureList=specialFeatureMutableList
                        }
                    }
                    //dataCategory
                    vendor.dataDeclaration?.let {
                        // dataDeclaration holds data category ids, which are resolved through
                        // dataCategories into dataCategoryList.
                        if (it.isNotEmpty()){
                            val dataCategoryMutableList = mutableListOf<DataCategory>()
                            for ( number in it){
                                dataCategories?.get(number)?.let {dataCate->
                                    dataCategoryMutableList.add(dataCate)
                                }
                            }
                            vendor.dataCategoryList=dataCategoryMutableList
                        }
                    }
                    // Every vendor gets the whole purposes and specialPurposes maps, not just its
                    // own entries. These are assigned outside the id checks, so they are set even
                    // for vendors with no ids, and they are null when the maps are null.
                    vendor.allPurposesMap=purposes
                    vendor.allSpecialPurposesMap=specialPurposes
                }

            }
        }
    }

    /**
     * 构建Purpose对象
     * 目的是为了关联每个Purpose对应的关联Vendor
     */
    private fun makeUpPurpose(){
        // Each purpose's vendor ids are looked up in the vendors map, and each vendor found goes
        // into exactly one of two lists according to isTclVendor. An id with no vendor entry is
        // dropped, and a purpose with a null or empty id list keeps its previous lists. For
        // example, ids [5, 8, 12], where 5 is flagged TCL, 8 is not and 12 is missing, give
        // tclVendorList [5] and iabVendorList [8].
        purposes?.values?.toList()?.let { list->
            if (list.isNotEmpty()){
                for (purpose in list){
                    purpose?.vendors?.let {
                        if (it.isNotEmpty()){
                            val iabVendorList = mutableListOf<Vendor?>()
                            val tclVendorList = mutableListOf<Vendor?>()
                            for ( number in it){
                                // The null check skips unknown ids, so the later filterNotNull
                                // only narrows the element type from Vendor? to Vendor.
                                if (vendors?.get(number)!=null) {
                                    if(isTclVendor(vendors?.get(number))){
                                        tclVendorList.add(vendors?.get(number))
                                    }else{
                                        iabVendorList.add(vendors?.get(number))
                                    }
                                }
                            }
                            purpose?.iabVendorList=iabVendorList.filterNotNull()
                            purpose?.tclVendorList=tclVendorList.filterNotNull()
                        }
                    }

                }
            }
        }
    }


    /**
     * 构建Features对象
     * 目的是为了关联每个Features对应的关联Vendor
     */
    private fun makeUpFeature(){
        // Uses the same lookup and IAB/TCL split as makeUpPurpose, applied to each feature's
        // vendor ids.
        features?.values?.toList()?.let { list->
            if (list.isNotEmpty()){
                for (feature in list){
                    feature?.vendors?.let {
                        if (it.isNotEmpty()){
                            val iabVendorList = mutableListOf<Vendor?>()
                            val tclVendorList = mutableListOf<Vendor?>()
                            for ( number in it){
                                if (vendors?.get(number)!=null) {
                                    if(isTclVendor(vendors?.get(number))){
                                        tclVendorList.add(vendors?.get(number))
                                    }else{
                                        iabVendorList.add(vendors?.get(number))
                                    }
                                }
                            }
                            feature?.iabVendorList=iabVendorList.filterNotNull()
                            feature?.tclVendorList=tclVendorList.filterNotNull()
                        }
                    }

                }
            }
        }
    }

    /**
     * 构建SpecialFeature对象
     * 目的是为了关联每个SpecialFeature对应的关联Vendor
     */
    private fun makeUpSpecialFeature(){
        // Uses the same split for special features. The ids are resolved against the vendors map,
        // not against specialFeatures.
        specialFeatures?.values?.toList()?.let { list->
            if (list.isNotEmpty()){
                for (feature in list){
                    feature?.vendors?.let {
                        if (it.isNotEmpty()){
                            val iabVendorList = mutableListOf<Vendor?>()
                            val tclVendorList = mutableListOf<Vendor?>()
                            for ( number in it){
                                if (vendors?.get(number)!=null) {
                                    if(isTclVendor(vendors?.get(number))){
                                        tclVendorList.add(vendors?.get(number))
                                    }else{
                                        iabVendorList.add(vendors?.get(number))
                                    }
                                }
                            }
                            feature?.iabVendorList=iabVendorList.filterNotNull()
                            feature?.tclVendorList=tclVendorList.filterNotNull()
                        }
                    }

                }
            }
        }
    }

    /**
     * 构建SpecialPurpose对象
     * 目的是为了关联每个SpecialPurpose对应的关联Vendor
     */
    private fun makeUpSpecialPurpose(){
        // Uses the same split for special purposes, whose vendor lists are filled independently of
        // the specialPurposeList already set on vendors.
        specialPurposes?.values?.toList()?.let { list->
            if (list.isNotEmpty()){
                for (purpose in list){
                    purpose?.vendors?.let {
                        if (it.isNotEmpty()){
                            val iabVendorList = mutableListOf<Vendor?>()
                            val tclVendorList = mutableListOf<Vendor?>()
                            for ( number in it){
                                if (vendors?.get(number)!=null) {
                                    if(isTclVendor(vendors?.get(number))){
                                        tclVendorList.add(vendors?.get(number))
                                    }else{
                                        iabVendorList.add(vendors?.get(number))
                                    }
                                }
                            }
                            purpose?.iabVendorList=iabVendorList.filterNotNull()
                            purpose?.tclVendorList=tclVendorList.filterNotNull()
                        }
                    }

                }
            }
        }
    }


}
