package app.defrag

import com.ralvetix.defragmentation.model.DeFragmentationItemInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serialises a DefragmentationInfo into the JSON shape that fromJson reads. tempTitle,
 * completeTitle and the durations go through their getters, so their defaults are stored instead
 * of null; showType is not written.
 */
fun DefragmentationInfo.toJson(): String {
    val json = JSONObject()

    // 简单类型字段
    json.put("tempCount", tempCount)
    json.put("tempTitle", tempTitle)
    json.put("completeTitle", completeTitle)
    json.put("scanDuration", scanDuration)
    json.put("cleanDuration", cleanDuration)
    json.put("fromSp", fromSp)
    json.put("animComplete", animComplete)
    json.put("scanTimestamp", scanTimestamp)
    json.put("coolingOffTitle", coolingOffTitle)


    // List 类型字段
    val randomResultJsonArr = JSONArray()
    // An empty list still writes an empty array, so the key is always present.
    if (!randomResultList.isEmpty()) {
        randomResultList.forEachIndexed { index, elementValue ->
            randomResultJsonArr.put(index, elementValue)
        }
    }
    json.put("randomResultList", randomResultJsonArr)

    // 剩余列表
    val unSelectedJsonArr = JSONArray()
    // A null or empty unSelectedList becomes an empty array, which fromJson reads back as an empty
    // list rather than null.
    unSelectedList?.takeIf { it.isNotEmpty() }?.let {
        it.forEachIndexed { index, elementValue ->
            val element = JSONObject().apply {
                put("title", elementValue.title)
                put("subTitle", elementValue.subTitle)
                put("imageDrawable", elementValue.imageDrawable)
                put("pieceCounts", elementValue.pieceCounts)
                put("isCheck", elementValue.isCheck)
                put("isLoading", elementValue.isLoading)
            }
            unSelectedJsonArr.put(index, element)
        }
    }
    json.put("unSelectedList", unSelectedJsonArr)
    return json.toString()
}
