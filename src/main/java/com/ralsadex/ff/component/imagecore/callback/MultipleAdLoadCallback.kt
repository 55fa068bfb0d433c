/*
 * Callback receiving a list of image ad beans on success.
 */
package com.ralsadex.ff.component.imagecore.callback

import com.ralsadex.ff.component.imagecore.bean.ImageAdBean

interface MultipleAdLoadCallback : AdLoadCallback<List<ImageAdBean>>
