/*
 * Holds the settings for the consent screen, which can be built only through the nested Builder
 * because the constructor is private. Builder setters return the builder for chaining. The two
 * device setters and build() each throw IllegalArgumentException on a null or empty device make or
 * id, so a built instance always has both.
 */
package com.ralsadex.ff.component.oversea

import android.text.TextUtils

/**
 * The fields stay mutable after construction, so any holder of the instance can change them.
 * corner defaults to 24f but may be set to null through the builder.
 */
class CmpConfigParams private constructor(
    var deviceMake: String? = "",         //设备制造商(必填)
    var deviceId: String? = "",         //设备的唯一标识(必填)
    var zone: String? = "",             //大区
    var clientType: String? = "",       //渠道名称
    var corner: Float? = 24f,           //盒子底部四角的圆角
    var showPopForce: Boolean = false,              //是否强行弹框
    var needBackToDismiss: Boolean = true              //是否点击返回或者已同意Dismiss

) {
    /**
     * needBackToDismiss is not included in the text.
     */
    override fun toString(): String {
        return "CmpConfigParams(corner=$corner, showPopForce=$showPopForce, deviceMake=$deviceMake," +
                "deviceId=$deviceId" +
                " zone=$zone clientType=$clientType"
    }

    class Builder {
        private var deviceMake: String? = ""
        private var deviceId: String? = ""
        private var zone: String? = ""
        private var clientType: String? = ""
        private var corner: Float? = 24f
        private var showPopForce: Boolean = false
        private var needBackToDismiss: Boolean = true

        fun setNeedBackToDismiss(needBackToDismiss: Boolean): Builder {
            this.needBackToDismiss = needBackToDismiss
            return this
        }


        fun setShowPopForce(showPopForce: Boolean): Builder {
            this.showPopForce = showPopForce
            return this
        }

        /**
         * An empty or null value throws instead of returning.
         */
        fun setDeviceMake(deviceMake: String?): Builder {
            return if (!TextUtils.isEmpty(deviceMake)) {
                this.deviceMake = deviceMake
                this
            } else {
                throw IllegalArgumentException("deviceMake must not be null")
            }
        }

        /**
         * Same check as setDeviceMake: TextUtils.isEmpty treats null and a zero-length string
         * alike, so both throw.
         */
        fun setDeviceId(deviceId: String?): Builder {
            return if (!TextUtils.isEmpty(deviceId)) {
                this.deviceId = deviceId
                this
            } else {
                throw IllegalArgumentException("deviceId must not be null")
            }
        }

        /**
         * Zone, client type and corner accept any value, including null, without validation.
         */
        fun setZone(zone: String?): Builder {
            this.zone = zone
            return this
        }

        fun setClientType(clientType: String?): Builder {
            this.clientType = clientType
            return this
        }

        fun setCorner(corner: Float?): Builder {
            this.corner = corner
            return this
        }

        fun build(): CmpConfigParams {
            // Checked again here because the defaults are empty strings. A builder whose device
            // setters were never called reaches the else branch and throws; for example,
            // Builder().setZone("x").build() fails.
            return if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceMake)) {
                CmpConfigParams(
                    deviceMake,
                    deviceId,
                    zone,
                    clientType,
                    corner,
                    showPopForce,
                    needBackToDismiss
                )

            } else {
                throw IllegalArgumentException("deviceId$deviceId deviceMake$deviceMake must not be null")
            }
        }
    }
}
