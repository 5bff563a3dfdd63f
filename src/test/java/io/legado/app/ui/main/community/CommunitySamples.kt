package io.legado.app.ui.main.community

import io.legado.app.chacha.ChaChaApi
import io.legado.app.stubs.ChaChaStubServer
import kotlinx.coroutines.runBlocking

/**
 * Community data made through the API as people would leave it: alice's posts, her comments
 * waiting for review, and the moderator "mod" (logged in at the end) who reported a post and a
 * comment. The start command runs it with START_SEED=io.legado.app.ui.main.community.CommunitySamples.
 */
class CommunitySamples(private val server: ChaChaStubServer) : Runnable {

    override fun run() = runBlocking {
        val community = server.community
        // The moderator flag is keyed by name, so it is added before mod registers.
        community.moderators.add("mod")
        ChaChaApi.register("alice", "alice")
        val postId = community.addPost("alice", "新书源合集", "整理了十个常用书源，欢迎试用。", 2)
        community.addPost("alice", "求一本科幻小说", "最近想看硬科幻，求推荐。", 3)
        // Posted before review is turned on, so this comment is published at once; the next two
        // wait.
        ChaChaApi.postComment(postId, "第一个书源很好用")
        community.reviewComments = true
        ChaChaApi.postComment(postId, "有没有备用线路？")
        ChaChaApi.postComment(postId, "加群看更多资源")
        // mod registers last, so mod is logged in and files both reports.
        ChaChaApi.register("mod", "mod")
        ChaChaApi.reportTarget(1, postId, "广告引流", "帖子里有广告")
        // Picks the published comment, the only one with status 1.
        ChaChaApi.reportTarget(2, community.comments.values.first { it.status == 1 }.id, "垃圾广告", "重复发帖")
    }
}
