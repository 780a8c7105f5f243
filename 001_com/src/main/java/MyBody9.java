import java.util.EmptyStackException;

/**
 * The constructor string picks the role: "pusher" pushes 0 to 19, "popper" drains the stack,
 * anything else prints it. All threads share the one static Stack.
 */
class MyBody9 implements Runnable {

   String chiSonoIo;

   MyBody9(String chiSonoIo) {
     this.chiSonoIo = chiSonoIo;
   }

   // une seul pile puisque "stack" est une variable de
   // classe
   static Stack stack = new Stack(100);
   
   public void run() {

       // Si mon identité est 'pusher' j'empile
       if (chiSonoIo.equals("pusher")) {

          for (int i=0; i<20; i++) {
           System.out.println( Thread.currentThread().getName()+" pushing "+i);
           stack.push(new Integer(i));
          }

        }

       // Si mon identité est 'popper' je depile
       else if (chiSonoIo.equals("popper")) {

          // Petit temps d'attente pour qu'il
          // soit possible d'empiler au départ

          try {
           // If the stack is still empty after this wait, the loop below pops nothing.
           Thread.sleep(500);
          } catch (InterruptedException ie) {}

          try {
           while (!stack.isEmpty()) {
           System.out.println(Thread.currentThread().getName()+ " popping "
             + stack.pop());
           }
          } catch (EmptyStackException ese) 
             {System.out.println(Thread.currentThread().getName()+ " tried to pop an empty stack");}
        }

       // Le troisieme n'enpile ni de dépile
       // Il ne fait que lire l'état de la pile
       // Il utilise la methode print() définie dans
       // la classe Stack 
       else {
          stack.print();
       }
       
   }

}
