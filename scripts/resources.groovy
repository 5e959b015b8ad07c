// Compiles the app's resources, with every library's beside them, into the resource apk that
// Robolectric loads, using Debian's aapt (Android 10) and its framework-res.apk.
//  - Library res folders are copied with four rewrites this aapt needs (see NOTES in the README).
//  - res/values/public.xml, written here from the tree's R.java, pins each resource to its R.java id,
//    so the tree's R.java stays the app's R. This aapt needs attr as type 0x01, while R.java has anim
//    at 0x01 and attr at 0x03: aapt gets the two swapped, and they are swapped back in its output
//    (resources.arsc, the compiled XML files and the generated R.java files).
//  - The R classes of the libraries are written into the compiled sources; aapt's app R is only
//    compared with the tree's R.java.
import groovy.io.FileType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

final String APP_PACKAGE = 'ru.cyleno.vagcockpit'
final String FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
final int PACKAGE_ID = 0x7f
final int ANIM = 0x01, ATTR = 0x03

def base = project.basedir
def target = new File(project.build.directory)
def work = new File(target, 'res-build')
def appRes = new File(base, 'src/main/res')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def assets = new File(base, 'src/main/assets')
def treeR = new File(base, 'src/main/java/ru/cyleno/vagcockpit/R.java')
def sources = new File(project.properties['main.sources'])
def apk = new File(target, 'resources.apk')
work.deleteDir()
work.mkdirs()

// 1. Library resources, rewritten for this aapt.
def libDirs = []
def packages = []
new File(target, 'aar').listFiles().sort { it.name }.each { dir ->
    def res = new File(dir, 'res')
    if (!res.isDirectory()) return
    packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def copy = new File(work, "libs/${dir.name}")
    res.eachFileRecurse(FileType.FILES) { file ->
        def out = new File(copy, res.toPath().relativize(file.toPath()).toString())
        out.parentFile.mkdirs()
        if (!file.name.endsWith('.xml')) {
            out.bytes = file.bytes
            return
        }
        def text = file.getText('UTF-8')
            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            .replaceAll(/<attr\b[^>]*name="android:[^"]*"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            .replace('"@id/', '"@+id/')
        out.setText(text.readLines().findAll { !it.contains('android:lStar') }.join('\n'), 'UTF-8')
    }
    libDirs << copy
}

// 2. public.xml from R.java for every resource that res/ or a library defines.
def rIds = [:]     // "type/name" -> id, names as in R.java
treeR.text.eachMatch(/(?s)public static final class (\w+) \{(.*?)\n  \}/) { all, type, body ->
    body.eachMatch(/public static final int (\w+) = (\d+);/) { m, name, id -> rIds["$type/$name"] = id as int }
}
def defined = [:]  // "type/name" as in R.java -> name as written in res
def define = { String type, String name -> defined["$type/${name.replace('.', '_')}"] = name }
def scan = { File res ->
    res.eachDir { dir ->
        def kind = dir.name.split('-')[0]
        dir.eachFile(FileType.FILES) { file ->
            if (kind != 'values') {
                define(kind, file.name.substring(0, file.name.indexOf('.')))
            }
            if (!file.name.endsWith('.xml')) return
            def text = file.getText('UTF-8')
            // Ids: @+id in any file, and the names of an attr's enum and flag values.
            text.eachMatch(/@\+id\/([\w.]+)|<(?:enum|flag)\s[^>]*name="([\w.]+)"/) { m, id, value -> define('id', id ?: value) }
            if (kind != 'values') return
            def nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).documentElement.childNodes
            (0..<nodes.length).collect { nodes.item(it) }.findAll { it instanceof Element }.each { Element node ->
                def tag = node.tagName
                def name = node.getAttribute('name')
                switch (tag) {
                    case 'item': define(node.getAttribute('type'), name); break
                    case 'declare-styleable':
                        def attrs = node.getElementsByTagName('attr')
                        (0..<attrs.length).collect { ((Element) attrs.item(it)).getAttribute('name') }
                            .findAll { !it.contains(':') }.each { define('attr', it) }
                        break
                    case 'string-array': case 'integer-array': case 'array': define('array', name); break
                    case 'eat-comment': case 'public': case 'skip': break
                    default: define(tag, name)
                }
            }
        }
    }
}
scan(appRes)
libDirs.each { scan(it) }
def swapType = { int id ->
    int type = (id >>> 16) & 0xff
    if ((id >>> 24) != PACKAGE_ID || (type != ANIM && type != ATTR)) return id
    (id & ~0x00ff0000) | ((type == ANIM ? ATTR : ANIM) << 16)
}
def generated = new File(work, 'generated')
new File(generated, 'values').mkdirs()
new File(generated, 'values/public.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    rIds.each { key, id ->
        def name = defined[key]
        if (name != null) {
            w << "    <public type=\"${key.split('/')[0]}\" name=\"$name\" id=\"0x${Integer.toHexString(swapType(id))}\"/>\n"
        }
    }
    w << '</resources>\n'
}
// An id that exists only as @+id in a layout cannot be pinned: it is declared as well.
new File(generated, 'values/ids.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    defined.findAll { key, name -> key.startsWith('id/') && rIds[key] != null }.each { key, name ->
        w << "    <item type=\"id\" name=\"$name\"/>\n"
    }
    w << '</resources>\n'
}

// 3. aapt.
def rOut = new File(work, 'r')
rOut.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
               '-S', generated.path, '-S', appRes.path] +
        libDirs.collectMany { ['-S', it.path] } +
        ['-I', FRAMEWORK, '-F', new File(work, 'resources.apk').path, '-J', rOut.path,
         '--extra-packages', packages.join(':')] +
        (assets.isDirectory() ? ['-A', assets.path] : [])
def process = command.execute()
def output = new StringBuilder()
process.consumeProcessOutput(output, output)
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n$output")
}

// 4. Swap the two type ids back.
def patchValue = { ByteBuffer b, int pos ->
    // Res_value: size, res0, dataType, data. Reference, attribute and their dynamic forms hold ids.
    int dataType = b.get(pos + 3) & 0xff
    if (dataType in [0x01, 0x02, 0x07, 0x08]) b.putInt(pos + 4, swapType(b.getInt(pos + 4)))
}
def patchArsc = { byte[] data ->
    def b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
    int pos = b.getShort(2) & 0xffff
    while (pos < data.length) {
        int packageSize = b.getInt(pos + 4)
        if ((b.getShort(pos) & 0xffff) == 0x0200 && b.getInt(pos + 8) == PACKAGE_ID) {
            // The type string pool lists the type names in type id order.
            int pool = pos + b.getInt(pos + 268)
            int offsets = pool + (b.getShort(pool + 2) & 0xffff)
            int first = b.getInt(offsets + 4 * (ANIM - 1))
            b.putInt(offsets + 4 * (ANIM - 1), b.getInt(offsets + 4 * (ATTR - 1)))
            b.putInt(offsets + 4 * (ATTR - 1), first)
            int chunk = pos + (b.getShort(pos + 2) & 0xffff)
            while (chunk < pos + packageSize) {
                int type = b.getShort(chunk) & 0xffff
                int headerSize = b.getShort(chunk + 2) & 0xffff
                if (type == 0x0201 || type == 0x0202) {
                    int id = b.get(chunk + 8) & 0xff
                    if (id == ANIM || id == ATTR) b.put(chunk + 8, (byte) (id == ANIM ? ATTR : ANIM))
                }
                if (type == 0x0201) {
                    int entryCount = b.getInt(chunk + 12)
                    int entries = chunk + b.getInt(chunk + 16)
                    for (int i = 0; i < entryCount; i++) {
                        int offset = b.getInt(chunk + headerSize + 4 * i)
                        if (offset == -1) continue
                        int entry = entries + offset
                        int entrySize = b.getShort(entry) & 0xffff
                        if ((b.getShort(entry + 2) & 0x0001) != 0) {
                            // A bag: its parent, and each item's attribute and value.
                            b.putInt(entry + 8, swapType(b.getInt(entry + 8)))
                            int item = entry + entrySize
                            for (int j = 0; j < b.getInt(entry + 12); j++, item += 12) {
                                b.putInt(item, swapType(b.getInt(item)))
                                patchValue(b, item + 4)
                            }
                        } else {
                            patchValue(b, entry + entrySize)
                        }
                    }
                }
                chunk += b.getInt(chunk + 4)
            }
        }
        pos += packageSize
    }
    data
}
def patchXml = { byte[] data ->
    def b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
    int pos = b.getShort(2) & 0xffff
    while (pos < data.length) {
        int type = b.getShort(pos) & 0xffff
        int headerSize = b.getShort(pos + 2) & 0xffff
        int size = b.getInt(pos + 4)
        if (type == 0x0180) {
            for (int i = pos + headerSize; i < pos + size; i += 4) b.putInt(i, swapType(b.getInt(i)))
        } else if (type == 0x0102) {
            int ext = pos + headerSize
            int attribute = ext + (b.getShort(ext + 8) & 0xffff)
            int attributeSize = b.getShort(ext + 10) & 0xffff
            for (int i = 0; i < (b.getShort(ext + 12) & 0xffff); i++, attribute += attributeSize) {
                patchValue(b, attribute + 12)
            }
        } else if (type == 0x0104) {
            patchValue(b, pos + headerSize + 4)
        }
        pos += size
    }
    data
}
new ZipFile(new File(work, 'resources.apk')).withCloseable { zip ->
    new ZipOutputStream(apk.newOutputStream()).withCloseable { out ->
        zip.entries().each { entry ->
            byte[] data = zip.getInputStream(entry).bytes
            if (entry.name == 'resources.arsc') {
                data = patchArsc(data)
            } else if (entry.name.endsWith('.xml') && (entry.name.startsWith('res/') || entry.name == 'AndroidManifest.xml')) {
                data = patchXml(data)
            }
            def copy = new ZipEntry(entry.name)
            copy.method = entry.method
            if (entry.method == ZipEntry.STORED) {
                def crc = new CRC32()
                crc.update(data)
                copy.size = data.length
                copy.compressedSize = data.length
                copy.crc = crc.value
            }
            out.putNextEntry(copy)
            out.write(data)
            out.closeEntry()
        }
    }
}

// 5. R classes: the libraries' into the compiled sources, the app's checked against R.java.
rOut.eachFileRecurse(FileType.FILES) { file ->
    def text = file.getText('UTF-8').replaceAll(/0x7f0[13][0-9a-f]{4}/) { String id ->
        '0x' + Integer.toHexString(swapType(Integer.parseUnsignedInt(id.substring(2), 16)))
    }
    // core reads X_android_lStar, whose attr this aapt cannot compile: it reads as never set.
    text.findAll(/public static final int (\w+)_lStar = (\d+);/) { all, styleable, index ->
        if (!text.contains("int ${styleable}_android_lStar ")) {
            text = text.replace(all, "$all\n    public static final int ${styleable}_android_lStar = $index;")
        }
    }
    def pkg = (text =~ /package ([\w.]+);/)[0][1]
    if (pkg != APP_PACKAGE) {
        def out = new File(sources, "${pkg.replace('.', '/')}/R.java")
        out.parentFile.mkdirs()
        out.setText(text, 'UTF-8')
        return
    }
    def mismatches = []
    def names = [] as Set
    text.eachMatch(/(?s)public static final class (\w+) \{(.*?)\n    \}/) { all, type, body ->
        body.eachMatch(/public static final int(?:\[\])? (\w+)\s*=\s*(?:0x([0-9a-f]+))?/) { m, name, id ->
            names << "$type/$name"
            def expected = rIds["$type/$name"]
            if (id != null && expected != null && expected != Integer.parseUnsignedInt(id, 16)) {
                mismatches << "$type/$name: aapt 0x$id, R.java 0x${Integer.toHexString(expected)}"
            }
        }
    }
    // Every R name the code uses must be defined.
    new File(base, 'src/main/java').eachFileRecurse(FileType.FILES) { source ->
        if (source.name == 'R.java' || !(source.name ==~ /.*\.(kt|java)/)) return
        source.text.eachMatch(/(?<![\w.])R\.(\w+)\.(\w+)/) { m, type, name ->
            if (!names.contains("$type/$name")) mismatches << "$type/$name: used in ${source.name}, not defined"
        }
    }
    if (mismatches) throw new IllegalStateException("Resources differ from R.java:\n" + mismatches.unique().join('\n'))
}

// 6. Robolectric's resource configuration.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=$APP_PACKAGE\n"
