/*
 * Callback receiving one image ad bean on successful load.
 */
package com.ralsadex.ff.component.imagecore.callback

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface SingleAdLoadCallback : AdLoadCallback<ImageAdBean>
