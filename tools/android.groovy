// Android build step for Maven (run by gmavenplus in generate-sources):
// unpacks every AAR dependency (classes onto the class path, res kept for aapt), jetifies AARs that
// still use the old support library, then runs Debian's aapt to make R.java for the app and every
// library package, plus the binary resources file that Robolectric loads.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

import java.util.zip.ZipFile

File base = project.basedir
File out = new File(project.build.directory)
File aarRoot = new File(out, 'aar')
File classes = new File(project.build.outputDirectory)
File testClasses = new File(project.build.testOutputDirectory)
String frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(dest, e.name)
            if (e.isDirectory()) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.id }
String ids = aars.collect { it.id + ':' + it.scope }.join('\n')
File marker = new File(aarRoot, 'ids.txt')
if (!marker.exists() || marker.text != ids) {
    aarRoot.deleteDir()
    aarRoot.mkdirs()
    def processor = Processor.getField('Companion').get(null).createProcessor3(
            ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, (String) null)
    aars.each { a ->
        File aar = a.file
        if (!a.groupId.startsWith('androidx') && !a.groupId.startsWith('com.google')) {
            boolean support = new ZipFile(aar).withCloseable { z ->
                z.entries().any { e ->
                    if (e.name.endsWith('.jar')) {
                        return new java.util.zip.ZipInputStream(z.getInputStream(e)).withCloseable { zin ->
                            def je
                            while ((je = zin.nextEntry) != null) {
                                if (new String(zin.readAllBytes(), 'ISO-8859-1').contains('android/support/')) return true
                            }
                            return false
                        }
                    } else if (e.name.endsWith('.xml')) {
                        return z.getInputStream(e).text.contains('android.support.')
                    }
                    false
                }
            }
            if (support) {
                File jetified = new File(aarRoot, "${a.artifactId}-jetified.aar")
                processor.transform2([new FileMapping(aar, jetified)] as Set, true, false)
                aar = jetified
            }
        }
        File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
        unzip(aar, dir)
        File target = a.scope == 'test' ? testClasses : classes
        target.mkdirs()
        File jar = new File(dir, 'classes.jar')
        if (jar.exists()) unzip(jar, target)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { unzip(it, target) }
        // aapt v1 does not know aapt2's <id name="x"/> in values.
        File res = new File(dir, 'res')
        if (res.exists()) {
            res.eachFileRecurse { f ->
                if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                    String t = f.getText('UTF-8')
                    String fixed = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                    if (fixed != t) f.setText(fixed, 'UTF-8')
                }
            }
        }
    }
    marker.text = ids
}

// aapt: the app's res first (leftmost wins), then each compile-scope library's res.
List<String> resDirs = []
List<String> packages = []
aars.findAll { it.scope != 'test' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    File res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res.path
    File rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find() && !packages.contains(m.group(1))) packages << m.group(1)
    }
}
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File rDir = new File(out, 'generated-sources/r')
File apk = new File(out, 'resources.ap_')
long newest = Math.max(manifest.lastModified(), marker.lastModified())
[appRes, assets].findAll { it.exists() }.each { d ->
    newest = Math.max(newest, d.lastModified())
    d.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }
}
if (!apk.exists() || !rDir.exists() || apk.lastModified() < newest) {
    rDir.deleteDir()
    rDir.mkdirs()
    List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                        '-M', manifest.path, '-I', frameworkRes, '-S', appRes.path]
    resDirs.each { cmd += ['-S', it] }
    if (assets.exists()) cmd += ['-A', assets.path]
    cmd += ['--extra-packages', packages.join(':'), '-J', rDir.path, '-F', apk.path]
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String output = p.inputStream.text
    if (p.waitFor() != 0) {
        apk.delete()
        throw new RuntimeException('aapt failed:\n' + output)
    }
}
