package common.kit.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The app's one Moshi instance, and objects to JSON text. */
object JsonUtils {
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun parseToJson(any: Any?): String = moshi.adapter(Any::class.java).toJson(any)
}
