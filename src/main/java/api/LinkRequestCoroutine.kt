/*
 * Packages a link-service call with its user id, token and request as a suspend function returning
 * its result.
 */
package api

import by.garrador.homeid.model.request.LinkRequest

class LinkRequestCoroutine(private val userId: Long, private val token: String, private val request: LinkRequest, continuation: Any? = null) : suspend () -> Any {
    override suspend operator fun invoke() : Any {
        return RestUtil.linkServiceLazy.value.link(userId, token, request)
    }
}
