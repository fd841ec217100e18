/*
 * Reindents XML through an identity Transformer and logs it boxed under headString; when anything
 * in the transform throws, the raw text is logged instead.
 */
package a.a.a.c.a;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XmlLog {

    public static void printXml(String tag, String xml, String headString) {
        String message;
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Indent width for the Apache-based transformer; the standard INDENT key alone leaves
            // the width up to the implementation.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter writer = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
            // The first '>' closes the XML declaration the transformer writes, so the added break
            // puts the root element on its own line.
            message = writer.toString().replaceFirst(">", ">" + LogUtil.LINE_SEPARATOR);
        } catch (Exception ex) {
            message = xml;
        }
        BaseLog.printLines(tag, headString, message);
    }
}
