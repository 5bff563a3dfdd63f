/*
 * Reads an EPUB from a zip archive into a book object, and also fills several unrelated
 * single-method roles, where the constructor's kind only chooses the branch in buildColorPair.
 * readEpub turns every non-directory entry into a resource, which is lazy for media types in a
 * skip list and opened as a stream otherwise. It then finds the package document path in
 * META-INF/container.xml and passes the remaining resources to finishEpub. finishEpub parses the
 * package document and builds the table of contents from a nav document or an NCX file. The
 * instance methods render an SVG into a bitmap, name files by an MD5 hash while keeping short
 * extensions, choose a remote or local module version, report the clock and forward to Firebase
 * lookups.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.cast.media.NcxReader
import cache.limit.CacheComponent
import colors.ColorPair
import com.bumptech.glide.load.engine.i0_2
import com.bumptech.glide.load.resource.bitmap.c0_2
import com.caverock.androidsvg.j2
import com.caverock.androidsvg.x_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.perf.session.SessionManager
import components.ComponentCreator
import container.DependencyContainer
import epub.NavDocumentReader
import epub.PackageDocumentReader
import format.StringFormatter
import inject.InstanceProvider
import io.legado.app.help.ResourceLoader
import io.legado.app.ui.book.search.EntryHolder
import lifecycle.ActivityCallback
import load.LoadOptions
import me.ag2s.epublib.domain.u
import modules.ModuleSelection
import org.w3c.dom.Element
import streams.EntryStreamOpener
import support.Checks
import app.sync.SessionState2
import time.TimeSource
import transcode.BitmapTranscoder
import versioning.ModuleVersionPolicy
import versioning.ModuleVersions
import zip.ArchiveEntry
import zip.IteratorEnumeration
import zip.ZipArchive
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Enumeration
import java.util.zip.ZipEntry

/**
 * kind is the only state; 0 selects the first branch of buildColorPair, and every other value,
 * including the 11 set by the secondary constructor, selects the blended branch.
 */
class SvgTranscoder(@JvmField val kind: Int) : BackupCategoryItem,
    TimeSource,
    BitmapTranscoder,
    ModuleVersionPolicy,
    ActivityCallback,
    InstanceProvider,
    ComponentCreator,
    CacheComponent {

    /**
     * The session state argument is not read; this constructor builds a transcoder with kind 11.
     */
    constructor(state: SessionState2) : this(11)

    companion object {
        @JvmField
        var instance: SvgTranscoder? = null

        // Works in two passes: every archive entry first becomes a resource in result, then the
        // container and package document are removed from that collection so they do not stay
        // among the book's content resources.
        @JvmStatic
        @Throws(IOException::class)
        fun readEpub(zipFile: ZipArchive): me.ag2s.epublib.domain.d {
            // media types whose resources are loaded lazily
            val SKIP_FILE_EXTENSION: Collection<Any?> =
                Arrays.asList(*me.ag2s.epublib.domain.k.i)

            // The opener and loader share zipFile; eager resources get a stream from the opener at
            // once, while lazy resources receive the loader instead of a stream.
            val streamOpener = EntryStreamOpener(zipFile, 3)
            val loader = ResourceLoader(streamOpener, 16)

            val result: me.ag2s.epublib.domain.q_2 =
                me.ag2s.epublib.domain.q_2()
            val ncxResource: me.ag2s.epublib.domain.n_2? = null
            var entries: Enumeration<*>? = null
            try {
                val iterator = zipFile.entryMap().values.iterator()
                entries = IteratorEnumeration(iterator)
            } catch (e: IOException) {
            }
            while (entries!!.hasMoreElements()) {
                val entry = entries.nextElement()
                val holder = EntryHolder()
                holder.entry = entry
                holder.touch()
                holder.touch()
                val isZipEntry = entry is ZipEntry
                // A ZipEntry reports itself; an ArchiveEntry counts as a directory only when its
                // name ends in '/', so an empty name is not a directory; any other entry type is
                // treated as a directory and skipped.
                val directory: Boolean = if (isZipEntry) {
                    (entry as ZipEntry).isDirectory
                } else if (entry is ArchiveEntry) {
                    val name = entry.name
                    name.length > 0 && name[name.length - 1] == '/'
                } else {
                    true
                }
                if (directory) {
                    continue
                }
                holder.touch()
                val entryName: String? = if (entry is ZipEntry) {
                    entry.name
                } else if (entry is ArchiveEntry) {
                    entry.name
                } else {
                    null
                }

                var lazy = false
                // lazy is true only when the list is non-empty and contains the value derived from
                // the entry name.
                if (SKIP_FILE_EXTENSION.isNotEmpty()) {
                    lazy = SKIP_FILE_EXTENSION.contains(
                        me.ag2s.epublib.domain.k.a(
                            entryName
                        )
                    )
                }
                val resource: me.ag2s.epublib.domain.n_2
                if (lazy) {
                    holder.touch()
                    // For an ArchiveEntry with the known-size flag, the size is read as unsigned
                    // 32-bit, so a stored -1 becomes 4294967295; without the flag, or for other
                    // entry types, -1 marks the size as unknown.
                    val size: Long = if (isZipEntry) {
                        (entry as ZipEntry).size
                    } else if (entry is ArchiveEntry) {
                        // bit 0 of the flags marks a known size
                        if ((entry.flags and 1) != 0) entry.size.toLong() and 0xffffffffL else -1L
                    } else {
                        -1L
                    }
                    resource = me.ag2s.epublib.domain.h(
                        loader,
                        size,
                        entryName
                    )
                } else {
                    holder.touch()
                    val href: String? = if (entry is ZipEntry) {
                        entry.name
                    } else if (entry is ArchiveEntry) {
                        entry.name
                    } else {
                        null
                    }
                    // The holder carrying the entry is what the opener uses to open the stream.
                    val stream: InputStream = streamOpener.open(holder)
                    resource = me.ag2s.epublib.domain.n_2(
                        stream,
                        href
                    )
                }
                // This is an identity comparison against that shared constant, not an equals
                // check; matching resources get UTF-8 as their input encoding.
                if (resource.getMediaType() === me.ag2s.epublib.domain.k.a) {
                    resource.setInputEncoding("utf-8")
                }
                result.add(resource)
            }

            val epubBook: me.ag2s.epublib.domain.d =
                me.ag2s.epublib.domain.d()
            // mimetype and container.xml never end up as book resources; the container entry is
            // kept only to read the package document path.
            result.remove("mimetype")
            val containerResource = result.remove("META-INF/container.xml")
            // The default path stays in use when there is no container entry, when parsing it
            // fails, or when the path it yields is rejected by the check below.
            var opfFileName = "OEBPS/content.opf"
            if (containerResource != null) {
                var attribute: String
                try {
                    val metaInf = com.bumptech.glide.d.F(containerResource)
                    val rootFileNodes = metaInf.documentElement
                        .getElementsByTagName("rootfiles")
                    // Only the first rootfiles element and its first rootfile are read; if either
                    // is missing, the cast of null fails and the catch falls back to the default
                    // path.
                    val rootFileNode = rootFileNodes.item(0) as Element
                    val rootFiles = rootFileNode.getElementsByTagName("rootfile")
                    val container = rootFiles.item(0) as Element
                    attribute = container.getAttribute("full-path")
                } catch (e: Exception) {
                    e.message
                    attribute = "OEBPS/content.opf"
                }

                if (!com.bumptech.glide.e_2.D(attribute)) {
                    opfFileName = attribute
                }
            }

            return finishEpub(epubBook, result, opfFileName, ncxResource)
        }

        // Removes the package document from the map before parsing so that only content resources
        // are passed on. Parse errors are swallowed, so a book is still returned even if reading
        // fails partway.
        private fun finishEpub(epubBook: me.ag2s.epublib.domain.d, resourcesByHref: me.ag2s.epublib.domain.q_2, opfFileName: String, ncxResource: me.ag2s.epublib.domain.n_2?): me.ag2s.epublib.domain.d {
            var ncxResource1 = ncxResource
            val opfResource = resourcesByHref.remove(opfFileName)
            try {
                PackageDocumentReader.read(opfResource, epubBook, resourcesByHref)
            } catch (e: Exception) {
                e.message
            }
            epubBook.setOpfResource(opfResource)
            opfResource!!.href
            // The run block lets each branch leave through return@run and still reach
            // setNcxResource, which then receives ncxResource1 as it stands, or null if no branch
            // assigned it.
            run {
                // EPUB 3 books look for a nav document through the spine's toc resource; other
                // books go straight to NcxReader.
                if (epubBook.isEpub3) {
                    val navMediaType = NavDocumentReader.navMediaType
                    if (epubBook.spine.tocResource == null) {
                        return@run
                    }
                    val tocResource = (try {
                        epubBook.spine.tocResource
                    } catch (e: Exception) {
                        e.message
                        return@run
                    }) ?: return@run
                    try {
                        // A toc href ending in .ncx is read as NCX even in an EPUB 3 book.
                        if (tocResource.href.endsWith(".ncx")) {
                            ncxResource1 = NcxReader.read(epubBook)
                            return@run
                        }
                        tocResource.href
                        val tocDocument = com.bumptech.glide.d.F(tocResource)
                        val root = tocDocument.nodeName
                        // Without a nav element the NCX reader is used instead; with one, only the
                        // first ol inside the first nav becomes the table of contents.
                        val navMap = tocDocument.getElementsByTagName("nav").item(0) as Element?
                        if (navMap == null) {
                            ncxResource1 = NcxReader.read(epubBook)
                            return@run
                        }
                        val rootTable = navMap.getElementsByTagName("ol").item(0) as Element
                        val tagName = rootTable.tagName
                        val rootChildren = rootTable.childNodes
                        val tableOfContents =
                            NavDocumentReader.readTocReferences(rootChildren, epubBook)
                        epubBook.setTableOfContents(u(tableOfContents))
                        ncxResource1 = tocResource
                    } catch (e: Exception) {
                        ncxResource1 = tocResource
                        e.message
                    }
                } else {
                    ncxResource1 = NcxReader.read(epubBook)
                }
            }

            epubBook.setNcxResource(ncxResource1)
            return epubBook
        }
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Renders the SVG at its own size into a new ARGB_8888 bitmap that uses 4 bytes per pixel, so
     * 200 by 100 takes 80,000 bytes. A non-positive width or height falls back to the
     * right-minus-left or bottom-minus-top span. If the span is also zero or negative,
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    override fun transcode(
        toTranscode: i0_2,
        options: LoadOptions
    ): i0_2 {
        val t: Any = toTranscode.get()
        val svg: j2 = t as j2
        val targetDPI = x_2.e
        // A missing document throws before any size is read, and the DPI is set on the document
        // before the picture is drawn.
        val document = svg.a ?: throw IllegalArgumentException("SVG document is empty")
        document.n = targetDPI

        val width = svg.d().toInt()
        val natWidth: Int =
            if (width > 0) width else ((svg.c().right - svg.c().left).toInt())
        val height = svg.b().toInt()
        val natHeight: Int =
            if (height > 0) height else ((svg.c().bottom - svg.c().top).toInt())
        val svgPicture = svg.g(natWidth, natHeight, null)
        val drawable = PictureDrawable(svgPicture)

        val bitmap = Bitmap.createBitmap(natWidth, natHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(drawable.picture)
        return c0_2(bitmap as Any)
    }

    override fun attachActivity(activity: FragmentActivity?) {
    }


    override fun buildColorPair(
        cut: Float,
        luma: Float,
        fmt: Float
    ): ColorPair {
        // Kind 0 fixes the first value at 255, interpolates the second between the bounds 0 and
        // 255 and sets the flag. Every other kind first blends fmt and luma with weight 0.35, then
        // interpolates with the bounds in reversed order for the first value and normal order for
        // the second, and clears the flag.
        when (kind) {
            0 -> {
                val whiteBg = ColorInterpolator.interpolate(luma, 0, 255, fmt, cut)
                return ColorPair(255, whiteBg, true)
            }

            else -> {
                val medLuma = StringFormatter.blend(fmt, luma, 0.35f, luma)
                val medBg = ColorInterpolator.interpolate(luma, 255, 0, medLuma, cut)
                val medFg = ColorInterpolator.interpolate(medLuma, 0, 255, fmt, cut)
                return ColorPair(medBg, medFg, false)

            }
        }
    }
    /**
     * The file is named by the lowercase hex MD5 of its whole path, which is 32 characters. The
     * extension is kept only when the last dot comes after the last slash and at most four
     * characters follow it. For example, img/cover.jpeg becomes the hash plus .jpeg, while
     * a/file.backup and dir.v/name get no extension, and a trailing dot yields an empty one.
     */
    fun hashFileName(fileName: String): String {
        val dotIndex = fileName.lastIndexOf('.')
        val dirIndex = fileName.lastIndexOf('/')
        var ext = ""
        if (dotIndex != -1 && dotIndex > dirIndex && dotIndex + 6 > fileName.length) {
            ext = fileName.substring(dotIndex + 1)
        }
        val hashedFileName: String? = try {
            val digest = MessageDigest.getInstance("MD5")
            // toByteArray encodes as UTF-8, and %02x prints each signed byte as two digits, so -1
            // gives ff.
            val bytes = digest.digest(fileName.toByteArray())
            val sb = StringBuilder()
            for (b in bytes) {
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(e)
        }
        return if (TextUtils.isEmpty(ext)) hashedFileName!! else StringFormatter.concat(hashedFileName, ".", ext)
    }

    /**
     * A non-zero remote version wins with selection 1 and the local version is never queried.
     * Otherwise a non-zero local version gives selection -1, and when both are zero the selection
     * keeps ModuleSelection's default.
     */
    override fun resolveResource(
        context: Context,
        fileName: String,
        resolver: ModuleVersions
    ): ModuleSelection {
        val info = ModuleSelection()
        info.remoteVersion = resolver.getRemoteVersion(context, fileName, true)
        if (info.remoteVersion != 0) {
            info.selection = 1
            return info
        }
        info.localVersion = resolver.getLocalVersion(context, fileName)
        if (info.localVersion != 0) {
            info.selection = -1
        }
        return info
    }

    /**
     * Forwards the container to the analytics connector registrar's component factory.
     */
    override fun getComponents(container: DependencyContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }
    /**
     * Returns the SessionManager singleton after passing it through Checks.notNull.
     */
    override fun `get`(): Any? {
        val sessionManager = SessionManager.getInstance()
        Checks.notNull(sessionManager)
        return sessionManager
    }
}
