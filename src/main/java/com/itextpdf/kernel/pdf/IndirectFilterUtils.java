/*
 * Builds the two messages used when a stream's filter object was already flushed. One raises a
 * PdfException for the encrypted-document case, and the other logs at info level that the stream's
 * compression stays as read. Both identify the stream by the object and generation numbers of its
 * indirect reference.
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.kernel.exceptions.PdfException;

import org.slf4j.Logger;

/**
 * Helper to perceive if any PDF filter of the stream was flushed.
 */
final class IndirectFilterUtils {
    private IndirectFilterUtils() {
        //Not used
    }

    /**
     * Always throws, so the caller cannot continue past it. The stream must have an indirect
     * reference, because both numbers are read from it.
     */
    static void throwFlushedFilterException(PdfStream stream) {
        throw new PdfException(
                MessageFormatUtil.format(
                        "Stream {0} {1} R contains flushed indirect filter object in encrypted document, " +
                                "try to use PdfStream#flush() stream before PdfDocument#close() to prevent this exception"
                        , stream.getIndirectReference().getObjNumber(), stream.getIndirectReference().getGenNumber()));
    }

    static void logFilterWasAlreadyFlushed(Logger logger, PdfStream stream) {
        logger.info(MessageFormatUtil.format(
                "{0} {1} R stream object filter was already flushed, stream compression will remain as in original file. " +
                        "Try to flush object containing filter before the PdfDocument#close() method so that stream compression would be processed as intended.",
                stream.getIndirectReference().getObjNumber(), stream.getIndirectReference().getGenNumber()));
    }
}
