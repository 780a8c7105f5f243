package com.drarirex.pt.changeassistant.questionbinder;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.wizard.PSApplyVarPromptInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class is responsible for substituting in question reference placeholders
 * with their actual answer values (string's which represent the data for that particular question)
 * <example>Who <%mr_question1%> think <%mr_question2%></example>
 * <example>mr_question1 = you</example>
 * <example>mr_question2 = I</example>
 * <example>Becomes "Who you think I"</example>
 */
public abstract class Binder
{
    private static final String QUESTION_REF_BEGIN = "<%";

    private static final String QUESTION_REF_END = "%>";

    /**
     * The match is non-greedy, so "<%a%> x <%b%>" yields a and b rather than one name. Input is
     * matched one line at a time, so a reference split across lines is not found.
     */
    private static final Pattern m_pattern = Pattern.compile(QUESTION_REF_BEGIN + "([\\S\\s]*?)" + QUESTION_REF_END);

    /*
     * BOMBytesToSkip:
     * This holds the number of BOM (byte order mark) bytes to skip at the front of the
     * InputStream, if it exists in that form. Sometimes, what appear to be "special characters" at the 
     * start of input stream might really be BOM bytes which are the best
     * guess at the encoding used.
     */
    public static void bind(PSApplyVarPromptInfo[] questions, String idPrefix, InputStream iS, int BOMBytesToSkip, String charSet, Writer out) throws IOException, UnansweredQuestionException
    {
        // Wraps the stream in a LineReader that skips BOMBytesToSkip bytes and decodes with
        // charSet.
        Binder.bind(questions,idPrefix,new LineReader(iS,BOMBytesToSkip, charSet),out);
    }

    /*
     * Do the actual variable binding work
     */
    public static void bind(PSApplyVarPromptInfo[] questions, String idPrefix, LineReader in, Writer out) throws IOException, UnansweredQuestionException
    {
        // map question names to questions
        final Map nameToQuestionMap = new LinkedHashMap();

        if (questions != null)
        {
            for (int i=0; i<questions.length; i++)
            {
                PSApplyVarPromptInfo question = questions[i];
                // With idPrefix null every question is kept. Otherwise only names starting with
                // idPrefix are kept. The map key is question.question, and a later duplicate key
                // replaces an earlier one.
                if (idPrefix == null || question.name.startsWith(idPrefix))
                {
                    nameToQuestionMap.put(question.question,question);
                }
            }
        }

        final Set unansweredQuestionNames = new HashSet();

        visitQuestionReferences(in, new IQuestionReferenceVisitor()
        {
            public void visit(Set names, String line) throws IOException
            {
                Iterator i = names.iterator();
                while (i.hasNext())
                {
                    String name = (String)i.next();
                    // A name that is not a key of the map built above counts as unanswered.
                    PSApplyVarPromptInfo question = (PSApplyVarPromptInfo)nameToQuestionMap.get(name);
                    String answer = question == null ? null : question.value;

                    // An unanswered reference is left in the line as it is, and writing goes on.
                    // The exception comes only after the whole input has been written.
                    if (answer == null)
                    {
                        Logger.severe("Unanswered question '" + name + "' encountered");
                        unansweredQuestionNames.add(name);
                    }
                    else
                    {
                        /* escape backslash '\' & dollar '$' characters
                         * since both are special characters in a Java reg ex replacement string
                         */
                         answer = answer.replaceAll("\\\\","\\\\\\\\"); 
                         answer = answer.replaceAll("\\$","\\\\\\$");
                        line = line.replaceAll(QUESTION_REF_BEGIN + name + QUESTION_REF_END,answer);
                    }
                }
                // Every line is written, whether or not it has references, together with the
                // terminator LineReader kept.
                out.write(line);
            }
        });

        if (!unansweredQuestionNames.isEmpty())
        {
            // Only one unanswered name is reported. Which one depends on HashSet order.
            throw new UnansweredQuestionException((String)unansweredQuestionNames.iterator().next());
        }
    }

    /*
     * For the passed file, return an array of strings for all the question references which are found
     */
    public static String[] findQuestionReferences(LineReader in) throws IOException
    {
        final Set questionNames = new HashSet();
        Binder.visitQuestionReferences(in, new IQuestionReferenceVisitor()
        {
            public void visit(Set names, String line)
            {
                questionNames.addAll(names);
            }
        });
        // Returns distinct names in no set order. The array is empty when no references are found.
        return (String[])questionNames.toArray(new String[0]);
    }

    /*
     * Interface for a visitor to implement which helps visit "question reference" tags
     */
    interface IQuestionReferenceVisitor
    {
        public void visit(Set questionNames, String thisLine) throws IOException;
    }

    /*
     * Pull out the "question reference" tags from the LineReader (i.e. opened file)
     */
    private static void visitQuestionReferences(LineReader in, IQuestionReferenceVisitor visitor) throws IOException
    {
        String line = in.readLine();
        while (line != null)
        {
            Matcher m = m_pattern.matcher(line);
            // A fresh set per line, so a name repeated on one line is visited once.
            Set questionNames = new HashSet();

            while (m.find())
            {
                String questionName = m.group(1);
                questionNames.add(questionName);
            }

            visitor.visit(questionNames, line);

            line = in.readLine();
        }
    }
}
