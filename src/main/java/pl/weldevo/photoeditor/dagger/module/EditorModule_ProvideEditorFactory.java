/*
 * Adapts EditorModule.provideEditor to Dagger's Factory interface. Both get() and the static proxy
 * call the module directly with no caching, so instance reuse comes only from a wrapper such as
 * DoubleCheck.
 */
package pl.weldevo.photoeditor.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.weldevo.photoeditor.dagger.model.EditorModel;

public final class EditorModule_ProvideEditorFactory implements Factory<EditorModel> {
  private final EditorModule module;

  public EditorModule_ProvideEditorFactory(EditorModule module) {
    this.module = module;
  }

  @Override
  public EditorModel get() {
    return proxyProvideEditor(module);
  }

  public static EditorModule_ProvideEditorFactory create(EditorModule module) {
    return new EditorModule_ProvideEditorFactory(module);
  }

  /** Proxies {@link EditorModule#provideEditor()}. */
  public static EditorModel proxyProvideEditor(EditorModule instance) {
    // A null from provideEditor becomes an immediate NullPointerException with this message,
    // instead of a null injected later.
    return Preconditions.checkNotNull(instance.provideEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
