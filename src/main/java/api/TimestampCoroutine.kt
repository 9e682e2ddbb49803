package api

class TimestampCoroutine(private val timestamp: Long, private val value: String, continuation: Any?, private val type: Int) : suspend () -> Any {
    override suspend operator fun invoke() : Any {
        // Types 0 to 3 pick send, check, update or confirm; any other type removes.
        return when(type) {
            0 -> RestUtil.otpService.sendValue(timestamp, value)
            1 -> RestUtil.otpService.checkValue(timestamp, value)
            2 -> RestUtil.otpService.updateValue(timestamp, value)
            3 -> RestUtil.otpService.confirmValue(timestamp, value)
            else -> RestUtil.otpService.removeValue(timestamp, value)
        }
    }
}
