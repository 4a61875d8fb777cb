// Stand-in for RootEncoder's common type of its file sources (AudioFileSource, VideoFileSource), under
// the name the first commit's HostCallbackAdapter casts to.
package unnamed;

public interface MediaSource {
}
