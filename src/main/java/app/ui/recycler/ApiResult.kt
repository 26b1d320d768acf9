/*
 * Wraps a response's code, message and data read-only; isSuccess holds only when code equals 1.
 */
package app.ui.recycler

open class ApiResult<T>(private val code:Int, private val message:String?, private val data:T?) {
    fun getData():T?{
        return data
    }

    fun getCode():Int{
        return code
    }

    fun getMessage():String?{
        return message
    }

    fun isSuccess(): Boolean {
        return code==1
    }
}
