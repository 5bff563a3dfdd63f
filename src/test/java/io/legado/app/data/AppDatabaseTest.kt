/*
 * Exercises the server, dictionary rule, keyboard assist and cover gallery DAOs of the shared
 * appDb under Robolectric, one test each. Each test first empties its own tables, so rows left by
 * other tests cannot change counts or orders. It then inserts, updates, queries and deletes, and
 * checks what each query returns. The keyboard assist and cover gallery tests run inside
 * runBlocking because they read Flows through first().
 */
package io.legado.app.data

import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryImage
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.data.entities.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Round trips through the four first-commit DAO implementations, reached through appDb. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun serverDao() {
        val dao = appDb.serverDao
        dao.deleteAll()
        // The second server has id -1, so it is the row that deleteDefault removes below, and only
        // id 1 is left.
        dao.insert(Server(1, "home", Server.TYPE.WEBDAV, null, 0), Server(-1, "default", Server.TYPE.WEBDAV, "{}", 1))
        dao.update(Server(1, "office", Server.TYPE.WEBDAV, "{\"url\":\"u\"}", 0))
        assertEquals("office", dao.get(1)?.name)
        assertEquals("{\"url\":\"u\"}", dao.get(1)?.config)
        // only negative ids are default servers
        dao.deleteDefault()
        assertEquals(listOf(1L), dao.all.map { it.id })
        dao.delete(1)
        assertNull(dao.get(1))
    }

    @Test
    fun dictRuleDao() {
        val dao = appDb.dictRuleDao
        dao.deleteAll()
        dao.insert(DictRule("a", "http://a/{{key}}", "@css:p", true, 2), DictRule("b", "http://b", "", false, 1))
        // The expected order b, a is not the insertion order but follows the last constructor
        // arguments, 1 for b and 2 for a; only a starts enabled.
        assertEquals(listOf("b", "a"), dao.all.map { it.name })
        assertEquals(listOf("a"), dao.enabled.map { it.name })
        dao.update(DictRule("b", "http://b", "", true, 1))
        assertEquals(2, dao.enabled.size)
        dao.delete(dao.getByName("a")!!)
        assertNull(dao.getByName("a"))
    }

    @Test
    fun keyboardAssistsDao() = runBlocking {
        val dao = appDb.keyboardAssistsDao
        dao.deleteAll()
        // Two assists of type 0 have serial numbers 1 and 3 and one of type 1 has 2, so
        // getByType(0) gives the two type-0 keys and maxSerialNo is 3.
        dao.insert(KeyboardAssist(0, "{", "{}", 1), KeyboardAssist(0, "<", "<>", 3), KeyboardAssist(1, "js", "js:", 2))
        assertEquals(listOf("{", "<"), dao.getByType(0).map { it.key })
        assertEquals(3, dao.maxSerialNo)
        dao.update(KeyboardAssist(1, "js", "@js:", 2))
        assertEquals("@js:", dao.flowByType(1).first().single().value)
        // A new object equal to the stored row is enough to delete it: three rows less one leaves
        // two.
        dao.delete(KeyboardAssist(0, "<", "<>", 3))
        assertEquals(2, dao.all.size)
    }

    @Test
    fun coverGalleryDao() = runBlocking {
        val dao = appDb.coverGalleryDao
        dao.deleteAllImages()
        dao.deleteAllGroups()
        val first = dao.insertGroup(CoverGalleryGroup(name = "cats", isDefault = false, order = 1, createdAt = 1, updatedAt = 1))
        val second = dao.insertGroup(CoverGalleryGroup(name = "dogs", isDefault = true, order = 2, createdAt = 1, updatedAt = 1))
        dao.insertImage(CoverGalleryImage(groupId = first, path = "/c1.jpg", order = 1, createdAt = 1))
        dao.insertImage(CoverGalleryImage(groupId = first, path = "/c2.jpg", order = 2, createdAt = 1))
        assertEquals(2, dao.getMaxImageOrder(first))
        // The dogs group was inserted as default, so setting cats as default must clear dogs'
        // flag, as the check on second shows.
        dao.setDefaultGroup(first)
        val default = dao.getDefaultGroupWithImages()!!
        assertEquals("cats", default.group.name)
        assertEquals(setOf("/c1.jpg", "/c2.jpg"), default.images.map { it.path }.toSet())
        assertEquals(false, dao.getGroup(second)?.isDefault)
        // The filter "og" matches part of the name dogs only.
        assertEquals(listOf("dogs"), dao.flowGroupsWithImages("og").first().map { it.group.name })
        dao.deleteGroup(second)
        assertEquals(listOf(first), dao.allGroups.map { it.id })
    }
}
