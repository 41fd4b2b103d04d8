/*
 * Shared factory the presenters use to create pages reflectively.
 */
package frame.base.kit.ui.mvp.presenter;

/**
 * Builds a page from its class through its no-argument constructor.
 */
final class PagePresenters {

  private PagePresenters() {
  }

  static <T> T newPage(Class<T> pageClass) {
    if (pageClass == null) {
      throw new IllegalStateException("The screen names no page class");
    }
    try {
      java.lang.reflect.Constructor<T> constructor = pageClass.getDeclaredConstructor();
      // setAccessible lets a private or package-private no-argument constructor be used. Any
      // reflective failure becomes an IllegalStateException with the cause kept.
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot build page " + pageClass.getName(), e);
    }
  }
}
