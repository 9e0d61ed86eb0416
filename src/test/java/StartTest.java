/*
 * Starts the main form with the label setup dialog answered by script, and checks that the width
 * typed there, 80, reaches the form's label.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.AlraRio.ZMLabel;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void blankLabelTakesTheSizeFromLabelSetup() throws Exception {
        // The handler is registered before Gui.start, since the dialog appears while the form
        // starts.
        Gui.whenShown(LabelSetupDialog.class, d -> {
            ((javax.swing.JTextField) Gui.get(d, "labelwidth_textField")).setText("80");
            Gui.run(d, "okButtonMouseClicked", (Object) null);
        });
        labelsoftmainForm form = Gui.start(null);
        ZMLabel label = Gui.get(form, "thiszmlabel");
        assertEquals(80f, label.labelwidth);
        form.dispose();
    }
}
