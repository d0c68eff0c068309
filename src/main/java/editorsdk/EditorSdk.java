/*
 * Holds one shared VideoEditorImpl, typed as Service, in a static field.
 */
package editorsdk;

import editorimpl.VideoEditorImpl;

import service.Service;

public class EditorSdk {
    public static final Service videoEditor = new VideoEditorImpl();
}
