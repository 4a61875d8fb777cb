// Stand-in for RootEncoder's common type of its file sources (AudioFileSource, VideoFileSource), under
// the name HostCallbackAdapter casts to.
package unnamed;

public interface MediaSource {
}
