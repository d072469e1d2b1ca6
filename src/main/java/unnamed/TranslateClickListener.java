/*
 * Click listener for the translate screen, where action picks the behaviour: 0 translates typed
 * text, 1 toggles between text and audio input, 2 clears recognized speech, 3 translates
 * recognized speech, 4 calls changeEngine, and any other value swaps the translation direction.
 * Both translating paths read the engine from the app-wide settings. They pass the view model's
 * translate a flag saying whether that engine differs from ENGINE_DEFAULT. All view access goes
 * through the fragment's binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brivaza.base.utils.AndroidKt;
import com.evrato.talkmaster.en.App;
import com.evrato.talkmaster.en.databinding.FragmentTranslateBinding;
import com.evrato.talkmaster.en.model.TranslateType;
import com.evrato.talkmaster.en.ui.dialog.TranslateEngine;
import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment;
import com.evrato.talkmaster.en.vms.TranslateVm;

import kotlin.jvm.internal.Intrinsics;

public final class TranslateClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 4 select a case and every other value falls to the
     * direction swap.
     */
    public final int action;
    public final TranslateFragment fragment;

    public TranslateClickListener(TranslateFragment translateFragment, int i) {
        this.action = i;
        this.fragment = translateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TranslateFragment inputFragment = this.fragment;
                int sendIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                // Typed text is only considered when checkValid returns true; it is given whether
                // the current engine is ENGINE_AI. Otherwise the click does nothing.
                if (inputFragment.checkValid(App.AppHolder.INSTANCE.getSettings().getTranslateEngine() == TranslateEngine.ENGINE_AI)) {
                    String text = ((FragmentTranslateBinding) inputFragment.getBinding()).etInput.getText().toString();
                    // When StringUtils3.isBlank reports the input, a toast is shown, the field is
                    // left untouched, and nothing is translated.
                    if (StringUtils3.isBlank(text)) {
                        AndroidKt.showToast(inputFragment.requireContext(), "请输入内容", false, true);
                        return;
                    }
                    // True for any engine other than ENGINE_DEFAULT, ENGINE_AI included.
                    boolean nonDefault = App.AppHolder.INSTANCE.getSettings().getTranslateEngine() != TranslateEngine.ENGINE_DEFAULT;
                    inputFragment.getTransVm().translate(text, nonDefault);
                    ((FragmentTranslateBinding) inputFragment.getBinding()).etInput.setText("");
                    EditText inputText = ((FragmentTranslateBinding) inputFragment.getBinding()).etInput;
                    Intrinsics.checkNotNullExpressionValue(inputText, "vb.etInput");
                    AndroidKt.hideKeyboard(inputText);
                    return;
                }
                return;
            case 1:
                ViewBindingFragment viewBindingFragment = this.fragment;
                int toggleIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(viewBindingFragment, "this$0");
                // The view's selected state acts as the mode switch: selected shows the audio
                // panel, unselected shows the text row.
                view.setSelected(!view.isSelected());
                // Switching to audio also hides the keyboard from etInput, since the text row is
                // gone. Switching back only swaps visibility and does not reopen it.
                if (view.isSelected()) {
                    ((FragmentTranslateBinding) viewBindingFragment.getBinding()).llInputText.setVisibility(View.GONE);
                    ((FragmentTranslateBinding) viewBindingFragment.getBinding()).rlInputAudio.setVisibility(View.VISIBLE);
                    EditText hiddenInput = ((FragmentTranslateBinding) viewBindingFragment.getBinding()).etInput;
                    Intrinsics.checkNotNullExpressionValue(hiddenInput, "vb.etInput");
                    AndroidKt.hideKeyboard(hiddenInput);
                    return;
                }
                ((FragmentTranslateBinding) viewBindingFragment.getBinding()).llInputText.setVisibility(View.VISIBLE);
                ((FragmentTranslateBinding) viewBindingFragment.getBinding()).rlInputAudio.setVisibility(View.GONE);
                return;
            case 2:
                TranslateFragment clearFragment = this.fragment;
                int clearIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(clearFragment, "this$0");
                ((FragmentTranslateBinding) clearFragment.getBinding()).etRecognize.setText("");
                clearFragment.getTransVm().setMicState(TranslateVm.TransMicState.idle);
                return;
            case 3:
                TranslateFragment audioFragment = this.fragment;
                int audioIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                String recognized = ((FragmentTranslateBinding) audioFragment.getBinding()).etRecognize.getText().toString();
                // Blank recognized text shows an error toast and hides clAudioInput, and the mic
                // state is left as it was.
                if (StringUtils3.isBlank(recognized)) {
                    AndroidKt.showErrorToast(audioFragment.requireContext(), "翻译内容为空", false, true);
                    ((FragmentTranslateBinding) audioFragment.getBinding()).clAudioInput.setVisibility(View.GONE);
                    return;
                }
                ((FragmentTranslateBinding) audioFragment.getBinding()).etRecognize.setText("");
                boolean nonDefaultEngine = App.AppHolder.INSTANCE.getSettings().getTranslateEngine() != TranslateEngine.ENGINE_DEFAULT;
                audioFragment.getTransVm().translate(recognized, nonDefaultEngine);
                audioFragment.getTransVm().setMicState(TranslateVm.TransMicState.idle);
                return;
            case 4:
                TranslateFragment menuFragment = this.fragment;
                int menuIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Delegates to the fragment's changeEngine with no checks.
                menuFragment.changeEngine();
                return;
            default:
                ViewBindingFragment languageFragment = this.fragment;
                int swapIndex = TranslateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                // Toggle: a stored ZH2EN becomes EN2ZH with the two labels swapped. Any other
                // stored type, EN2ZH included, becomes ZH2EN, so starting from either one, two
                // clicks return to it.
                if (App.AppHolder.INSTANCE.getSettings().getTranslateType() == TranslateType.ZH2EN) {
                    ((FragmentTranslateBinding) languageFragment.getBinding()).tvSrc.setText("英");
                    ((FragmentTranslateBinding) languageFragment.getBinding()).tvTarget.setText("中");
                    // The labels change before the setting is saved, and the translating cases
                    // read the setting, never the labels.
                    App.AppHolder.INSTANCE.getSettings().setTranslateType(TranslateType.EN2ZH);
                    return;
                }
                ((FragmentTranslateBinding) languageFragment.getBinding()).tvSrc.setText("中");
                ((FragmentTranslateBinding) languageFragment.getBinding()).tvTarget.setText("英");
                App.AppHolder.INSTANCE.getSettings().setTranslateType(TranslateType.ZH2EN);
                return;
        }
    }
}
