/*
 * Customises Glide setup in one pass over the builder. It sizes the memory cache from a calculator
 * whose multiplier is set to 1.0, then adds a 104,857,600-byte disk cache, then sets default
 * request options.
 */
package com.ralsadex.browser.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import unnamed.f2
import unnamed.h00
import unnamed.hb2
import unnamed.ox1
import unnamed.qv2
import unnamed.tl0
import unnamed.ve0
import unnamed.xb
import unnamed.y32

class BHGlideModule : xb() {
    /**
     * Changes only the GlideBuilder passed in. The cache sizes and the default options are set on
     * it before it is used.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = y32(context)
        val memoryCacheMultiplier = 1.0f
        calculator.d = memoryCacheMultiplier
        val mCalculator = f2(calculator)
        //设置缓存大小
        builder.f = ox1(mCalculator.b.toLong())
        // 2. 设置磁盘缓存
        builder.i = h00(context, 100 * 1024 * 1024.toLong()) // 100MB 磁盘缓存

        // 3. 配置默认请求选项
        val requestOptions = qv2()
            // 设置默认解码格式为RGB_565
            .k(ve0.PREFER_RGB_565)
            // 设置默认缓存策略
            .e(tl0.e)
            // 设置默认签名
            .z(hb2("820066"))
            .f()
            .C()

        builder.a(requestOptions)
    }

    /**
     * 禁用manifest解析
     */
    override fun isManifestParsingEnabled(): Boolean {
        // Returning false tells Glide not to look for GlideModule entries declared in the
        // AndroidManifest.
        return false
    }
}
