package api

class PanelRequestCoroutine(private val id: Long, private val token: String, continuation: Any?, private val type: Int) : suspend () -> Any {
    override suspend operator fun invoke() : Any {
        // Types 0 to 3 get a panel's cameras, link info, features or homeowners association; any
        // other type asks for an apartment's new guest door code.
        return when(type) {
            0 -> RestUtil.panelService.getCameras(id, token)
            1 -> RestUtil.panelService.getLinkInfo(id, token)
            2 -> RestUtil.panelService.getFeatures(id, token)
            3 -> RestUtil.panelService.getHomeownersAssociation(id, token)
            else -> RestUtil.panelService.createGuestDoorCode(id, token)
        }
    }
}
