package api

/** The result of a REST call: the response body on success, else the HTTP status or a negative client code. */
sealed class ApiResult

class ApiSuccess(@JvmField val data: Any) : ApiResult() {
    override fun toString() = "ApiSuccess(data=$data)"
}

class ResultCode(@JvmField val code: Int, @JvmField val errors: List<String>) : ApiResult() {
    override fun toString() = "ResultCode(code=$code, errors=$errors)"
}
