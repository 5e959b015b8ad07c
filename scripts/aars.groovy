// Maven puts no AAR on a class path: this unpacks each resolved AAR under target/aar/<group>-<artifact>-<version>/
// (classes.jar, res/, R.txt, AndroidManifest.xml) and hands its classes.jar on as the artifact's file,
// with a handler that adds it to the compile and test class paths.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def root = new File(project.build.directory, 'aar')
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(root, "${artifact.groupId}-${artifact.artifactId}-${artifact.version}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def file = new File(dir, entry.name)
                file.parentFile.mkdirs()
                file.withOutputStream { it << zip.getInputStream(entry) }
            }
        }
    }
    artifact.file = jar
    artifact.artifactHandler = handler
}
