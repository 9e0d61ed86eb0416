import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows in tests (under Xvfb): starts the main window as main() does,
 * reads and writes private fields, calls private methods and clicks buttons on the Swing thread,
 * and answers modal dialogs from a helper thread.
 */
class Gui {
    /** Creates and shows the main window with the constructor's commandstring; returns once thisWindowOpened has run. */
    static labelsoftmainForm start(String commandstring) throws Exception {
        AtomicReference<labelsoftmainForm> form = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            form.set(new labelsoftmainForm(commandstring));
            form.get().setVisible(true);
        });
        idle();
        return form.get();
    }

    /** Starts as start() does, answering the Label Setup dialog that a new label opens with OK. */
    static labelsoftmainForm startNew(String commandstring) throws Exception {
        whenShown(LabelSetupDialog.class, d -> run(d, "okButtonMouseClicked", (Object) null));
        return start(commandstring);
    }

    /** Waits until the Swing thread has handled what is queued (windowOpened included). */
    static void idle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(150);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    static Field field(Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) {
        try {
            return (T) field(target.getClass(), name).get(target);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls a method of target by name and argument count on the Swing thread and returns its result. */
    static Object call(Object target, String name, Object... args) throws Exception {
        Method method = null;
        for (Class<?> c = target.getClass(); c != null && method == null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(name) && m.getParameterCount() == args.length) method = m;
        if (method == null) throw new NoSuchMethodException(name);
        Method m = method;
        m.setAccessible(true);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Runnable run = () -> {
            try {
                result.set(m.invoke(target, args));
            } catch (Throwable t) {
                error.set(t.getCause() != null ? t.getCause() : t);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) run.run();
        else SwingUtilities.invokeAndWait(run);
        if (error.get() != null) throw new AssertionError(name + " threw", error.get());
        return result.get();
    }

    /** Calls a method and fails the test on an exception, for use inside when(). */
    static Object run(Object target, String name, Object... args) {
        try {
            return call(target, name, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks the button or menu item held in the named field. */
    static void click(Object target, String name) throws Exception {
        AbstractButton button = get(target, name);
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /**
     * Once a showing window is, or holds, a component of this type (a dialog class, a JFileChooser,
     * a JOptionPane), runs action on that component on the Swing thread (within the modal dialog's
     * own event loop), e.g. c -> { c.setSelectedFile(f); c.approveSelection(); }
     * or p -> p.setValue("取消") for an option dialog's button.
     */
    static <T extends java.awt.Component> void whenShown(Class<T> type, Consumer<T> action) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    T c = w.isShowing() ? find(w, type) : null;
                    if (c != null) {
                        try {
                            Thread.sleep(200);
                            SwingUtilities.invokeAndWait(() -> {
                                try {
                                    action.accept(c);
                                } catch (RuntimeException | Error e) {
                                    w.dispose(); // a failed answer must not leave the test waiting on a modal dialog
                                    throw e;
                                }
                            });
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static <T extends java.awt.Component> T find(java.awt.Container parent, Class<T> type) {
        if (type.isInstance(parent)) return type.cast(parent);
        for (java.awt.Component c : parent.getComponents()) {
            T found = c instanceof java.awt.Container ? find((java.awt.Container) c, type) : null;
            if (found != null) return found;
        }
        return null;
    }
}
