package com.jr.android.span

import android.content.Context
import android.text.style.ImageSpan

/** The location icon in front of a tab title. */
class LocationIconSpan(context: Context?, resourceId: Int) : ImageSpan(context!!, resourceId, ALIGN_BASELINE)
