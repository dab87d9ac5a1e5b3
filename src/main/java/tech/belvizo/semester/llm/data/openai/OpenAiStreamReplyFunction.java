/*
 * Wraps OpenAi$streamReply$1.configure as a one-argument function, casting its argument to f_2.
 */
package tech.belvizo.semester.llm.data.openai;

import Qe.f_2;

import Yc.l_2;

public final class OpenAiStreamReplyFunction implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return OpenAi$streamReply$1.configure((f_2) obj);
    }
}
